/*
 * Checks the profile screen and the edit screen. The profile shows the stored name at once and
 * fills the bank and contact fields when the server answers. Saving an edit stores the new name in
 * preferences, finishes the edit screen and opens a fresh profile. Two tests sign in a user
 * without a profile and an unknown id, and expect the failure toasts.
 */
package com.melmeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.melmeno.activities.MainActivity;
import com.melmeno.activities.ProfileActivity;
import com.melmeno.activities.UpdateProfileActivity;
import com.melmeno.assets.PreferenceHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTestBase {

    static ProfileActivity profile() {
        MainActivity home = start(MainActivity.class);
        menu(home, R.id.menuProfile);
        return follow(home, ProfileActivity.class);
    }

    /**
     * Reads the text from the whole window, so one helper serves every field id on the profile
     * screens.
     */
    static String field(Activity profile, int id) {
        return text(profile.getWindow().getDecorView(), id);
    }

    @Test
    public void profileShowsStoredValuesThenTheServersProfile() throws Exception {
        ProfileActivity profile = profile();
        // This is read before any wait, so the name must come from what is stored on the device.
        // The fields after it wait for the server.
        assertEquals("Asha Rao", field(profile, R.id.txtName));
        waitFor(() -> !field(profile, R.id.txtbankName).isEmpty());
        assertEquals("State Bank", field(profile, R.id.txtbankName));
        assertEquals("30011122233", field(profile, R.id.txtAcNumber));
        assertEquals("SBIN0000101", field(profile, R.id.txtIFCECode));
        assertEquals("ABCPR1234F", field(profile, R.id.txtPanCode));
        assertEquals("asha@mail.example", field(profile, R.id.txtEmail));
        assertEquals("9800000001", field(profile, R.id.txtMobile));
        // Besides being shown, the account number sent by the server must not appear in any logged
        // message.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("30011122233")));
    }

    @Test
    public void aUserWithoutProfileGetsNoData() throws Exception {
        signIn("3");
        profile();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No Data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingSavesTheProfileAndProfileShowsTheNewValues() throws Exception {
        ProfileActivity profile = profile();
        profile.findViewById(R.id.imgEdit).performClick();
        UpdateProfileActivity update = follow(profile, UpdateProfileActivity.class);
        // fields and values pair up by index, so the two arrays must stay the same length and in
        // the same order.
        int[] fields = {R.id.edtName, R.id.edtEmail, R.id.edtMobile, R.id.edtBankName, R.id.edtAcNumber, R.id.edtIFSCCode, R.id.edtPanCode};
        String[] values = {"Asha R", "ar@mail.example", "9811111111", "City Bank", "7001", "CITI0000007", "ZZZPR9999Q"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) update.findViewById(fields[i])).setText(values[i]);
        }
        update.findViewById(R.id.btnSave).performClick();
        // Saving is expected to finish the edit screen and to start a new ProfileActivity, which
        // follow() picks up below.
        waitFor(update::isFinishing);
        assertEquals("Asha R", PreferenceHelper.getStringPreference(update, "name"));
        ProfileActivity again = follow(update, ProfileActivity.class);
        // The new profile loads again from the server, so the test waits for the changed bank name
        // before checking the other fields.
        waitFor(() -> field(again, R.id.txtbankName).equals("City Bank"));
        assertEquals("ar@mail.example", field(again, R.id.txtEmail));
        assertEquals("ZZZPR9999Q", field(again, R.id.txtPanCode));
    }

    @Test
    public void savingForAnUnknownUserFails() throws Exception {
        // No user record matches this id, so the save is expected to end in the failure toast.
        signIn("unknown");
        UpdateProfileActivity update = start(UpdateProfileActivity.class);
        update.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Update Unsuccessful !!", ShadowToast.getTextOfLatestToast());
    }
}
