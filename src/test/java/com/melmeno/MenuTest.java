/*
 * Walks the screens reached from MainActivity's menu entries: the privacy and terms texts, the
 * team's referral levels, one level's members with their amounts, the earning history, and the
 * toolbar up arrow. The list tests wait for an adapter before reading any rows. One test signs in
 * a user without a team to reach the empty case.
 */
package com.melmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.activities.EarningHistoryActivity;
import com.melmeno.activities.IAgreeActivity;
import com.melmeno.activities.LevelDetailsActivity;
import com.melmeno.activities.MainActivity;
import com.melmeno.activities.PrivacyPolicyActivity;
import com.melmeno.activities.TeamDetailsActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class MenuTest extends AppTestBase {

    @Test
    public void privacyPolicyAndTermsShowTheirTexts() {
        MainActivity home = start(MainActivity.class);
        menu(home, R.id.menuPrivacy);
        PrivacyPolicyActivity privacy = follow(home, PrivacyPolicyActivity.class);
        assertTrue(text(privacy.getWindow().getDecorView(), R.id.txtPrivacyPolicy).startsWith("PRIVACY POLICY"));
        // The terms entry is opened from the same home activity that already opened the privacy
        // screen, so one start serves both checks.
        menu(home, R.id.menuTerms);
        IAgreeActivity terms = follow(home, IAgreeActivity.class);
        assertTrue(text(terms.getWindow().getDecorView(), R.id.txtAgreement).startsWith("TERMS & CONDITIONS"));
    }

    @Test
    public void teamListsLevelsAndALevelListsItsMembers() throws Exception {
        MainActivity home = start(MainActivity.class);
        menu(home, R.id.menuTeam);
        TeamDetailsActivity team = follow(home, TeamDetailsActivity.class);
        RecyclerView levels = team.findViewById(R.id.recyclerView);
        // The level rows come from a server reply, so the test reads them only after the list has
        // an adapter.
        waitFor(() -> levels.getAdapter() != null);
        assertEquals(Arrays.asList("1", "2", "3"), texts(levels, R.id.txt_level));
        // These counts pair with the levels above by position: two users at level 1, and one at
        // each of levels 2 and 3.
        assertEquals(Arrays.asList("2", "1", "1"), texts(levels, R.id.txt_no_of_user));
        // Clicking the level number of the first row is expected to open LevelDetailsActivity for
        // level 1, titled to match.
        rows(levels).get(0).findViewById(R.id.txt_level).performClick();
        LevelDetailsActivity level = follow(team, LevelDetailsActivity.class);
        assertEquals("Level 1", text(level.findViewById(R.id.toolbar), R.id.act_name));
        RecyclerView members = level.findViewById(R.id.recyclerView);
        waitFor(() -> members.getAdapter() != null);
        assertEquals(Arrays.asList("Ravi Kumar", "Meena Shah"), texts(members, R.id.name));
        // Ravi earned 25 + 30, 10 % of it at level 1; Meena earned nothing yet
        assertEquals(Arrays.asList("5.50", "0.00"), texts(members, R.id.amount));
    }

    @Test
    public void aUserWithoutTeamGetsAnEmptyList() throws Exception {
        // User 5 is expected to have no referrals. The list must still receive an adapter, with
        // zero rows, or the wait below would never end.
        signIn("5");
        RecyclerView levels = start(TeamDetailsActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> levels.getAdapter() != null);
        assertEquals(0, levels.getAdapter().getItemCount());
    }

    @Test
    public void earningHistoryListsTheUsersEntries() throws Exception {
        MainActivity home = start(MainActivity.class);
        menu(home, R.id.menuEarning);
        RecyclerView entries = follow(home, EarningHistoryActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> entries.getAdapter() != null);
        // The entry date is read from txtTransferName and the amount from txtdate. Any change to
        // either id in the row layout has to be made here too.
        assertEquals(Collections.singletonList("2026-12-01 10:15:00"), texts(entries, R.id.txtTransferName));
        assertEquals(Collections.singletonList("1.00"), texts(entries, R.id.txtdate));
    }

    @Test
    public void theUpArrowGoesBack() {
        IAgreeActivity terms = start(IAgreeActivity.class);
        // Sends the toolbar's up item, android.R.id.home, and the screen is expected to finish.
        shadowOf(terms).clickMenuItem(android.R.id.home);
        assertTrue(terms.isFinishing());
    }
}
