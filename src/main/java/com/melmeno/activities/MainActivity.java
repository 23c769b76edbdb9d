/*
 * The launcher screen. onCreate installs the toolbar without BaseActivity's up arrow, titles it
 * with the app name and puts HomeFragment in the container. The options menu maps each known item
 * to a screen class and starts it with an explicit intent; any other item goes to the superclass.
 */
package com.melmeno.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.melmeno.R;
import com.melmeno.fragments.HomeFragment;

/**
 * The launcher: the home screen in a container, and a menu to the profile, team, earnings and
 * policy screens.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.act_name)).setText(R.string.app_name);
        // This runs only on the first creation. After a recreation the fragment manager restores
        // the fragment itself, and replacing here would swap the restored one for a fresh
        // instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, HomeFragment.newInstance()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case only picks the class, so a single startActivity call serves all five items.
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menuProfile:
                screen = ProfileActivity.class;
                break;
            case R.id.menuTeam:
                screen = TeamDetailsActivity.class;
                break;
            case R.id.menuEarning:
                screen = EarningHistoryActivity.class;
                break;
            case R.id.menuPrivacy:
                screen = PrivacyPolicyActivity.class;
                break;
            case R.id.menuTerms:
                screen = IAgreeActivity.class;
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
