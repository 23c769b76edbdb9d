/*
 * Covers the home tiles. Completed jobs are checked with one done job, with none, and with the
 * server stopped. Viral news is checked as a list whose rows open a web page. The health,
 * entertainment and home-remedies tiles are checked by the screen and toolbar title each one
 * opens.
 */
package com.melmeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.activities.EntertainmentActivity;
import com.melmeno.activities.HealthActivity;
import com.melmeno.activities.JobDoneActivity;
import com.melmeno.activities.JobRunningActivity;
import com.melmeno.activities.MainActivity;
import com.melmeno.activities.ViralActivity;
import com.melmeno.activities.ViralNewsFullDescription;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class TilesTest extends AppTestBase {

    /**
     * Starts the home screen, clicks the completed-job tile and returns the list of the
     * JobDoneActivity that the click started. Each call opens a new home screen.
     */
    static RecyclerView completedJobs() throws InterruptedException {
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.lytCompletedJob).performClick();
        return follow(home, JobDoneActivity.class).findViewById(R.id.recyclerView);
    }

    @Test
    public void completedJobsListTheUsersDoneJobs() throws Exception {
        RecyclerView list = completedJobs();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Collections.singletonList("Review Travel Site"), texts(list, R.id.txtTitle));
        // A completed row's action label reads Completed, and its rate carries the rupee sign
        // followed by a space.
        assertEquals("Completed", text(rows(list).get(0), R.id.txtJobInstall));
        assertEquals("₹ 10", text(rows(list).get(0), R.id.txtjobRate));
    }

    @Test
    public void completedJobsAreEmptyWhenNoneAndToastWhenTheServerIsDown() throws Exception {
        // User 3 is expected to have no done jobs. The list still receives an adapter, with zero
        // rows.
        signIn("3");
        RecyclerView list = completedJobs();
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());

        server.stop();
        // The returned list goes unused. With the server stopped, the check is only for the toast
        // that opening the screen produces.
        completedJobs();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Server is not Responding !!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viralNewsListsTheNewsAndARowOpensItsPage() throws Exception {
        MainActivity home = start(MainActivity.class);
        home.findViewById(R.id.lytViral).performClick();
        ViralActivity viral = follow(home, ViralActivity.class);
        RecyclerView list = viral.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Monsoon arrives early in Kerala", "Five easy home workouts", "Street food guide to Delhi"),
                texts(list, R.id.txtnewsTitle));
        // Clicking the second row must open that story's link in the full-page WebView, which is
        // checked through the URL Robolectric recorded.
        rows(list).get(1).performClick();
        ViralNewsFullDescription page = follow(viral, ViralNewsFullDescription.class);
        assertEquals("https://news.example/home-workouts", shadowOf((WebView) page.findViewById(R.id.webViewViral)).getLastLoadedUrl());
    }

    @Test
    public void healthEntertainmentAndHomeRemediesTilesOpenTheirScreens() {
        MainActivity home = start(MainActivity.class);
        // The three arrays pair up by index. Note that the home-remedies tile opens
        // JobRunningActivity, titled Home Remedie.
        int[] tiles = {R.id.lytHealth, R.id.lytEntertainment, R.id.lytHealthRemedie};
        Class<?>[] screens = {HealthActivity.class, EntertainmentActivity.class, JobRunningActivity.class};
        String[] titles = {"Health", "Entertainment", "Home Remedie"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // asSubclass turns the Class<?> from the array into a Class of an Activity subtype,
            // checked at run time, so the followed screen can be held as an Activity.
            Activity screen = follow(home, screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], text(screen.findViewById(R.id.toolbar), R.id.act_name));
        }
    }
}
