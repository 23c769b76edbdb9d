/*
 * Runs WebOfferActivity's onCreate for the layout and toolbar, then retitles the screen. It also
 * swaps taskRecyclerView's adapter for one over Constants.listmobileJobList.
 */
package com.melmeno.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.melmeno.R;
import com.melmeno.adapters.JobsAdapter;
import com.melmeno.assets.Constants;

/**
 * WebOfferActivity's twin over the other jobs, Constants.listmobileJobList.
 */
public class OfferActivity extends WebOfferActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.act_name)).setText("Offers");
        taskRecyclerView.setAdapter(new JobsAdapter(this, Constants.listmobileJobList));
    }
}
