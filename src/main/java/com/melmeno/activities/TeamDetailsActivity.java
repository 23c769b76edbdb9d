/*
 * Shows the team summary. onCreate posts only the stored user id through BaseActivity.loadList.
 * The reader turns each data row into a UserTeamModel that carries just the level and user count,
 * for TeamDetailsAdapter.
 */
package com.melmeno.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.adapters.TeamDetailsAdapter;
import com.melmeno.modals.UserTeamModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's team by level with the number of users at each; a level opens its members.
 */
public class TeamDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_offer);
        initToolbar("Team");
        loadList("https://rewards.example/api/userteam", new HashMap<String, String>(), new ListReader() {
            @Override
            public RecyclerView.Adapter<?> read(JSONArray data) throws JSONException {
                ArrayList<UserTeamModel> userTeamModelArrayList = new ArrayList<>();
                // getString turns a numeric level or count into its text, so both always reach the
                // model as strings. A missing key throws, loadList logs it, and no adapter is set.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    UserTeamModel userTeamModel = new UserTeamModel();
                    userTeamModel.setLevel(jsonObject.getString("level"));
                    userTeamModel.setNoOfuser(jsonObject.getString("no_of_user"));
                    userTeamModelArrayList.add(userTeamModel);
                }
                return new TeamDetailsAdapter(TeamDetailsActivity.this, userTeamModelArrayList);
            }
        });
    }
}
