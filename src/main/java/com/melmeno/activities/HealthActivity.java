package com.melmeno.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.melmeno.R;

/**
 * Like the Home Remedies screen: the toolbar with its fixed title.
 */
public class HealthActivity extends JobRunningActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.act_name)).setText("Health");
    }
}
