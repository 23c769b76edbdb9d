/*
 * Shows a static screen: it inflates its layout, sets the toolbar title text and, when an action
 * bar is present, enables up navigation; it loads no data.
 */
package com.melmeno.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melmeno.R;

public class JobRunningActivity extends BaseActivity {
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_running);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.act_name);
        tvTitle.setText("Home Remedie");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }
}
