/*
 * Robolectric tests of the launcher and its home fragment, run against the server that AppTestBase
 * starts for each test. home() starts MainActivity and waits until the job list has an adapter;
 * only after that can the rows and the Constants lists be checked. Images load asynchronously, so
 * image checks wait until the centre colour matches.
 */
package com.melmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.activities.MainActivity;
import com.melmeno.assets.Constants;
import com.melmeno.fragments.HomeFragment;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

public class HomeTest extends AppTestBase {
    /**
     * Centre-pixel colours expected for the logo placeholder, a served job icon and the served
     * banner. colour() returns 0 for a view without a bitmap, which never equals these opaque
     * colours.
     */
    static final int LOGO = Color.rgb(63, 81, 181), SERVED_ICON = Color.rgb(0, 150, 136), SERVED_BANNER = Color.rgb(123, 31, 162);

    static MainActivity home() throws InterruptedException {
        MainActivity activity = start(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.taskRecyclerView);
        // Answers are delivered on the main looper, so waitFor has to run it; the adapter appears
        // once the job answer has been handled.
        waitFor(() -> list.getAdapter() != null);
        return activity;
    }

    @Test
    public void launcherShowsToolbarAndHome() {
        MainActivity activity = start(MainActivity.class);
        assertEquals("Task App", text(activity.findViewById(R.id.toolbar), R.id.act_name));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    @Test
    public void homeListsAssignedJobsAndSplitsThemByType() throws Exception {
        RecyclerView list = home().findViewById(R.id.taskRecyclerView);
        assertEquals(Arrays.asList("Install Quick Notes", "Sign up on Shop Deals", "Play Word Puzzle"), texts(list, R.id.txtTitle));
        View first = rows(list).get(0);
        assertEquals("₹ 25", text(first, R.id.txtjobRate));
        assertEquals("Install", text(first, R.id.txtJobInstall));
        assertEquals("Install Quick Notes, open it and write your first note.", text(first, R.id.txtDesc));
        assertEquals("Sign up on Shop Deals", Constants.listwebJobList.get(0).getPackage_Name());
        // One web job and two others make up the three titles, so the split puts each job in
        // exactly one list.
        assertEquals(1, Constants.listwebJobList.size());
        assertEquals(2, Constants.listmobileJobList.size());
        // the first job's icon is served; the second has none and shows the logo
        List<View> rows = rows(list);
        waitFor(() -> colour(rows.get(0).findViewById(R.id.imgTask)) == SERVED_ICON);
        waitFor(() -> colour(rows.get(1).findViewById(R.id.imgTask)) == LOGO);
    }

    @Test
    public void noJobsLeavesAnEmptyList() throws Exception {
        // Signs in an id the server has no user for and leaves an old job in the web list. The
        // test shows that a load with no jobs empties that list instead of keeping its earlier
        // contents.
        signIn("unknown");
        Constants.listwebJobList.add(new com.melmeno.modals.JobsModal());
        RecyclerView list = home().findViewById(R.id.taskRecyclerView);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(Constants.listwebJobList.isEmpty());
    }

    @Test
    public void bannerShowsServedImageAndOpensItsLink() throws Exception {
        MainActivity activity = home();
        ImageView banner = activity.findViewById(R.id.imgBanner);
        waitFor(() -> colour(banner) == SERVED_BANNER);
        banner.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://offers.example/festival", intent.getDataString());
        // no installed app opens the link
        shadowOf(activity.getApplication()).checkActivities(true);
        banner.performClick();
        assertEquals("Something problem in Redirect link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerThatComesAfterHomeClosedIsStillLoaded() throws Exception {
        // as on a fresh start, before anything has made the image loader
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        // closed before the main looper has run, so the answers come after it
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        ImageView banner = home.get().findViewById(R.id.imgBanner);
        // The screen is destroyed before waitFor runs the looper, so the banner answer and image
        // arrive after destroy. The test passes only if they still reach the view.
        home.pause().stop().destroy();
        waitFor(() -> colour(banner) == SERVED_BANNER);
    }

    @Test
    public void bannerTapBeforeItsLinkCameShowsAToast() {
        server.stop();
        MainActivity activity = start(MainActivity.class);
        activity.findViewById(R.id.imgBanner).performClick();
        assertEquals("Something problem in Redirect link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeLoadsTheAd() {
        MainActivity activity = start(MainActivity.class);
        assertEquals("Ad", text(activity.findViewById(R.id.container), R.id.adViewMid));
    }
}
