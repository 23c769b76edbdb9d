/*
 * Checks the daily read count kept in preferences by the viral news page. A read on the same day
 * raises the count and, at the tenth prior read, toasts a congratulation. The back key and the up
 * arrow are held until thirty seconds have passed. A stored date from another day restarts the
 * count instead.
 */
package com.melmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.melmeno.activities.ViralNewsFullDescription;
import com.melmeno.assets.PreferenceHelper;
import com.melmeno.assets.Utils;
import com.melmeno.modals.ViralModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ViralPageTest extends AppTestBase {

    /**
     * Seeds the stored date and count, then opens the page for one story through the viral_model
     * extra. The count the page writes is read back afterwards with count().
     */
    static ViralNewsFullDescription readAfter(String date, int count) {
        PreferenceHelper.setViralNewsCountDate(RuntimeEnvironment.getApplication(), "viral_news_count_date", date);
        PreferenceHelper.setViralNewsCount(RuntimeEnvironment.getApplication(), "viral_news_count", count);
        ViralModel news = new ViralModel();
        news.setLink("https://news.example/monsoon-kerala");
        return Robolectric.buildActivity(ViralNewsFullDescription.class, new Intent().putExtra("viral_model", news)).setup().get();
    }

    static int count() {
        return PreferenceHelper.getViralNewsCount(RuntimeEnvironment.getApplication(), "viral_news_count");
    }

    @Test
    public void theTenthReadOfTheDayCongratulatesAndBackIsHeldForThirtySeconds() {
        ViralNewsFullDescription page = readAfter(Utils.getDate(), 10);
        // Both the back key and the up arrow are sent before any time passes, and neither may
        // finish the page.
        page.onBackPressed();
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertFalse(page.isFinishing());
        // Advancing the main looper's clock by 31 seconds runs the delayed work without real
        // waiting, just past the thirty-second hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(11, count());
        assertEquals("Congratulation", ShadowToast.getTextOfLatestToast());
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aNewDayRestartsTheCount() {
        // The stored count of 10 belongs to an old date, so it must not carry over. The test
        // expects a count of 2 and no toast at all.
        readAfter("2000-01-01", 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(2, count());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
