/*
 * Screen titled "Web Offers" that lists the shared Constants.listwebJobList through JobsAdapter in
 * a single-column grid. Tapping a row's install label is handled inside JobsAdapter, which opens
 * JobDetailsActivity.
 */
package com.melmeno.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.adapters.JobsAdapter;
import com.melmeno.assets.Constants;

public class WebOfferActivity extends BaseActivity {
    RecyclerView taskRecyclerView;
    Toolbar toolbar;
    String TAG = "WebOfferActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_offer);
        toolbar = findViewById(R.id.toolbar);
        TextView actname = findViewById(R.id.act_name);
        actname.setText("Web Offers");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        taskRecyclerView = findViewById(R.id.recyclerView);
        // The adapter keeps a reference to the shared list, not a copy, so its contents when this
        // screen is created are what rows show.
        JobsAdapter jobsAdapter = new JobsAdapter(this, Constants.listwebJobList);
        taskRecyclerView.setAdapter(jobsAdapter);
        // A span count of 1 makes the grid behave as a plain vertical list.
        taskRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        taskRecyclerView.setHasFixedSize(true);
        jobsAdapter.notifyDataSetChanged();
    }
}
