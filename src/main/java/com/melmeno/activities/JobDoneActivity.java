/*
 * Lists the user's completed jobs. `onCreate` sets up the toolbar and at once posts the stored
 * user id through the shared Volley queue. Each entry of the reply's "data" array becomes a
 * `JobsModal`, and the resulting list goes to a `JobDoneAdapter` in a one-column grid. A true
 * "error" flag produces an empty list. A JSON failure is only logged, and a network failure only
 * shows a toast; in both cases the view keeps whatever adapter it had.
 */
package com.melmeno.activities;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melmeno.R;
import com.melmeno.adapters.JobDoneAdapter;
import com.melmeno.api.VolleyNetworkSingleton;
import com.melmeno.assets.PreferenceHelper;
import com.melmeno.modals.JobsModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobDoneActivity extends BaseActivity {

    String TAG = "JobDoneActivity";
    Toolbar toolbar;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_done);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.act_name);
        tvTitle.setText("Jobs Completed");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        getCompletedJobs();
    }
    /**
     * Each successful reply builds a fresh list and a fresh adapter, so repeated calls replace
     * rather than append.
     */
    private void getCompletedJobs() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/api/usercompletedtask", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    ArrayList<JobsModal> jobsModalArrayList = new ArrayList<>();
                    JSONObject object = new JSONObject(response);
                    // The list was just created, so this branch shows an empty list rather than
                    // leaving the previous one.
                    if (object.optBoolean("error")) {
                        jobsModalArrayList.clear();
                    } else {
                        // `getJSONArray` throws if "data" is missing, which skips the adapter
                        // setup through the catch below.
                        JSONArray array = object.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JobsModal model = new JobsModal();
                            JSONObject jsonObject = array.getJSONObject(i);
                            // `getString` throws on any missing key, so one incomplete entry
                            // aborts the whole list rather than just that row.
                            model.setAmount_Credit(jsonObject.getString("pkgcost"));
                            model.setPackage_id(jsonObject.getString("campaign_id"));
                            model.setPackage_Name(jsonObject.getString("camping_name"));
                            model.setWebUrl(jsonObject.getString("webUrl"));
                            model.setWork_url(jsonObject.getString("com_url"));
                            model.setAppDesc(jsonObject.getString("com_sdesc"));
                            model.setWorkStatus(jsonObject.getString("assing_work_status"));
                            // Every entry gets the same fixed button label instead of one from the
                            // server.
                            model.setClickBLabel("Complete");
                            model.setIcon(jsonObject.getString("icone_url"));
                            model.setAppSdesc(jsonObject.getString("com_desc"));
                            jobsModalArrayList.add(model);
                        }
                    }
                    JobDoneAdapter adapter = new JobDoneAdapter(JobDoneActivity.this, jobsModalArrayList);
                    recyclerView.setAdapter(adapter);
                    // A `GridLayoutManager` with span count 1 lays the items out as a single
                    // vertical column.
                    recyclerView.setLayoutManager(new GridLayoutManager(JobDoneActivity.this, 1));
                    recyclerView.setHasFixedSize(true);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.e("frag_tda error", e.toString());
                    e.printStackTrace();
                }            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The server's error detail is not shown, and the list is left untouched.
                Toast.makeText(JobDoneActivity.this, "Server is not Responding !!", Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The user id is the only parameter; it is read from preferences when Volley
                // builds the request body.
                params.put("user_id", PreferenceHelper.getStringPreference(JobDoneActivity.this, "user_id"));

                return params;
            }
        };
        VolleyNetworkSingleton.getInstance(JobDoneActivity.this).addToRequestQueue(stringRequest);
    }

}
