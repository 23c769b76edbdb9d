/*
 * Exercises the job screens reached from the home load: the web-offer and offer lists, one job's
 * detail page with its guide page and share chooser, and doing that job. Doing the job is followed
 * through to the opened work link, the return to MainActivity and a new earning-history row. The
 * last test builds a job by hand and stops the base class's server, so it can check both the
 * refusal toast and the offline toast.
 */
package com.melmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.activities.EarningHistoryActivity;
import com.melmeno.activities.JobDetailsActivity;
import com.melmeno.activities.MainActivity;
import com.melmeno.activities.OfferActivity;
import com.melmeno.activities.WebOfferActivity;
import com.melmeno.modals.JobsModal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

public class JobsTest extends AppTestBase {

    /**
     * Opens the home screen, clicks the install label of the first task row and returns the
     * JobDetailsActivity that the click started. The detail tests below depend on that first row
     * being the install job whose texts they assert.
     */
    static JobDetailsActivity firstJob() throws InterruptedException {
        MainActivity home = HomeTest.home();
        rows((RecyclerView) home.findViewById(R.id.taskRecyclerView)).get(0).findViewById(R.id.txtJobInstall).performClick();
        return follow(home, JobDetailsActivity.class);
    }

    @Test
    public void webOffersListTheWebJobsOfTheHomeLoad() throws Exception {
        MainActivity home = HomeTest.home();
        home.findViewById(R.id.lytWebOffers).performClick();
        WebOfferActivity offers = follow(home, WebOfferActivity.class);
        assertEquals(Collections.singletonList("Sign up on Shop Deals"), texts(offers.findViewById(R.id.recyclerView), R.id.txtTitle));
    }

    @Test
    public void offersListTheOtherJobsOfTheHomeLoad() throws Exception {
        MainActivity home = HomeTest.home();
        home.findViewById(R.id.lytOffers).performClick();
        OfferActivity offers = follow(home, OfferActivity.class);
        assertEquals("Offers", text(offers.findViewById(R.id.toolbar), R.id.act_name));
        // The two titles are compared as an ordered list, so the row order given by the home load
        // matters as well as the content.
        assertEquals(Arrays.asList("Install Quick Notes", "Play Word Puzzle"), texts(offers.findViewById(R.id.recyclerView), R.id.txtTitle));
    }

    @Test
    public void jobDetailsShowTheJobAndShareItsWorkLink() throws Exception {
        JobDetailsActivity details = firstJob();
        assertEquals("Install Quick Notes", text(details.getWindow().getDecorView(), R.id.txtJobName));
        assertEquals("Install and open the app", text(details.getWindow().getDecorView(), R.id.txtJobDesc));
        assertEquals("Install Quick Notes, open it and write your first note.", text(details.getWindow().getDecorView(), R.id.txtJobFull));
        assertEquals("25", text(details.getWindow().getDecorView(), R.id.txtJobValue));
        assertEquals("Install", text(details.getWindow().getDecorView(), R.id.btnDoJobs));
        // The guide page is checked through the last URL that Robolectric recorded for the
        // WebView, not through any rendered content.
        assertEquals("https://taskapp.example/guide/101", shadowOf((WebView) details.findViewById(R.id.webJobInstruction)).getLastLoadedUrl());
        details.findViewById(R.id.jobShare).performClick();
        // The share button starts a chooser. Its EXTRA_INTENT holds the real ACTION_SEND intent,
        // whose text must contain the same link that doing the job opens below.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.example/quicknotes"));
    }

    @Test
    public void doingAJobReportsItThenOpensHomeAndTheWorkLink() throws Exception {
        JobDetailsActivity details = firstJob();
        // done at 15:xx local time, which the task time keeps on a 24-hour clock
        TimeZone zone = TimeZone.getDefault();
        // The offset is (15 - UTC hour) mod 24, moved into -12..+11, so the local hour comes out
        // as 15. At 10 UTC: floorMod(17, 24) - 12 = +5, giving 15. At 20 UTC: floorMod(7, 24) - 12
        // = -5, also giving 15.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(27 - ZonedDateTime.now(ZoneOffset.UTC).getHour(), 24) - 12)));
        // The zone is changed only around the click, which is when the test expects the task time
        // to be taken. The finally block restores the JVM default even if the click throws, so
        // later tests run in the real zone.
        try {
            details.findViewById(R.id.btnDoJobs).performClick();
        } finally {
            TimeZone.setDefault(zone);
        }
        // A lambda cannot assign a local variable, so a one-slot array carries the first non-null
        // started intent out of the wait.
        Intent[] work = new Intent[1];
        // the last started comes first: the work link, opened after MainActivity
        waitFor(() -> (work[0] = shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, work[0].getAction());
        assertEquals("https://play.example/quicknotes", work[0].getDataString());
        assertEquals(MainActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // the server took it: the earning history has one entry more
        RecyclerView earnings = start(EarningHistoryActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> earnings.getAdapter() != null);
        // Two rows, where earningHistoryListsTheUsersEntries in MenuTest expects one before any
        // job is done.
        assertEquals(2, earnings.getAdapter().getItemCount());
        // startsWith with offset 10 checks the characters right after a date written as
        // year-month-day, that is the space and the hour. So this matches an entry whose hour is
        // 15.
        assertTrue(texts(earnings, R.id.txtTransferName).stream().anyMatch(date -> date.startsWith(" 15:", 10)));
    }

    @Test
    public void doingAJobTheServerRefusesOrCannotReachShowsAToast() throws Exception {
        // The job is built by hand rather than taken from the home list, and the test expects the
        // server to refuse it.
        JobsModal done = new JobsModal();
        done.setPackage_id("104");
        done.setIcon("");
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class,
                new Intent().putExtra("job_model", done)).setup().get();
        details.findViewById(R.id.btnDoJobs).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Install Unsuccessful !!", ShadowToast.getTextOfLatestToast());

        // Clearing the recorded toast makes the next wait see only a new toast, not the refusal
        // that is still stored.
        ShadowToast.reset();
        // With the server down, the same click is expected to toast a message that names the
        // connection error.
        server.stop();
        details.findViewById(R.id.btnDoJobs).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("NoConnectionError"));
    }
}
