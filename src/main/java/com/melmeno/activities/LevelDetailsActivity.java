/*
 * Shows one team level's members. onCreate reads the level from the launching intent and uses it
 * both in the toolbar title and as the level post parameter. BaseActivity.loadList then fetches
 * the rows, and each becomes a UserTeamModel for LevelInfoAdapter.
 */
package com.melmeno.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.adapters.LevelInfoAdapter;
import com.melmeno.modals.UserTeamModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the members of the team level passed as the "level" extra, with what each earned the user.
 */
public class LevelDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_offer);
        // TeamDetailsAdapter sends the level view's text, a CharSequence.
        String level = String.valueOf(getIntent().getCharSequenceExtra("level"));
        // With no extra, String.valueOf gives the text "null", so the title reads "Level null" and
        // that same text is posted as the level.
        initToolbar("Level " + level);
        Map<String, String> params = new HashMap<>();
        params.put("level", level);
        loadList("https://rewards.example/api/levelinfo", params, new ListReader() {
            @Override
            public RecyclerView.Adapter<?> read(JSONArray data) throws JSONException {
                ArrayList<UserTeamModel> userTeamModelArrayList = new ArrayList<>();
                // Only name, email, mobile and referral amount are read, so level and user count
                // stay null on these models. If any one of the four keys is missing, getString
                // throws and the whole list is dropped.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    UserTeamModel userTeamModel = new UserTeamModel();
                    userTeamModel.setName(jsonObject.getString("name"));
                    userTeamModel.setEmail(jsonObject.getString("email"));
                    userTeamModel.setMobile(jsonObject.getString("mobile"));
                    userTeamModel.setReferralAmount(jsonObject.getString("referral_amount"));
                    userTeamModelArrayList.add(userTeamModel);
                }
                return new LevelInfoAdapter(LevelDetailsActivity.this, userTeamModelArrayList);
            }
        });
    }
}
