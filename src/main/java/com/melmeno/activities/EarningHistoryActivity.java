/*
 * Builds the earning history screen on BaseActivity's list loader. onCreate sets the shared list
 * layout and the toolbar title, then gives loadList the endpoint, an empty parameter map and a
 * reader that turns the answer's data rows into the adapter.
 */
package com.melmeno.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.adapters.EarningHistoryAdapter;
import com.melmeno.modals.EarningHistoryModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's earning entries.
 */
public class EarningHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_offer);
        initToolbar("Earning History");
        // The map must be mutable, since loadList puts user_id into it before posting.
        loadList("https://rewards.example/api/earninghistory", new HashMap<String, String>(), new ListReader() {
            @Override
            public RecyclerView.Adapter<?> read(JSONArray data) throws JSONException {
                ArrayList<EarningHistoryModel> earningHistoryModelArrayList = new ArrayList<>();
                // An empty array, as loadList passes when error is true, gives an empty adapter. A
                // row missing entry_date or tds throws JSONException, which loadList logs, and no
                // adapter is set.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    EarningHistoryModel earningHistoryModel = new EarningHistoryModel();
                    earningHistoryModel.setEntryDate(jsonObject.getString("entry_date"));
                    earningHistoryModel.setTds(jsonObject.getString("tds"));
                    earningHistoryModelArrayList.add(earningHistoryModel);
                }
                return new EarningHistoryAdapter(EarningHistoryActivity.this, earningHistoryModelArrayList);
            }
        });
    }
}
