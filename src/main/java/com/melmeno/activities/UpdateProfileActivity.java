/*
 * Edits and saves the profile. onCreate binds seven edit fields and wires the save button to
 * updateProfile, which posts the field values with the stored user id. If the answer's error flag
 * is false, it stores name, email and mobile locally, reopens ProfileActivity and closes. Any
 * other answer, or unparsable JSON, shows the unsuccessful toast, and a network failure shows the
 * server toast.
 */
package com.melmeno.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melmeno.R;
import com.melmeno.api.VolleyNetworkSingleton;
import com.melmeno.assets.PreferenceHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the profile that ProfileActivity shows and saves it to the server under the keys the
 * profile answer uses.
 */
public class UpdateProfileActivity extends BaseActivity {
    /**
     * Bound in onCreate; updateProfile reads them only after a save tap, so they are set by then.
     */
    EditText edtName, edtEmail, edtMobile, edtBankName, edtAcNumber, edtIFSCCode, edtPanCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profile);
        initToolbar("Update Profile");
        edtName = findViewById(R.id.edtName);
        edtEmail = findViewById(R.id.edtEmail);
        edtMobile = findViewById(R.id.edtMobile);
        edtBankName = findViewById(R.id.edtBankName);
        edtAcNumber = findViewById(R.id.edtAcNumber);
        edtIFSCCode = findViewById(R.id.edtIFSCCode);
        edtPanCode = findViewById(R.id.edtPanCode);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateProfile();
            }
        });
    }

    private void updateProfile() {
        // Final so that getParams and the response listener share one map. getParams sends it, and
        // the listener stores values from it rather than from the fields, which may have changed
        // since the tap.
        final Map<String, String> params = new HashMap<>();
        // Sent as "" when no user id is stored, since getStringPreference defaults to that.
        params.put("user_id", PreferenceHelper.getStringPreference(this, "user_id"));
        params.put("Name", edtName.getText().toString());
        params.put("EmailID", edtEmail.getText().toString());
        params.put("Mobileno", edtMobile.getText().toString());
        params.put("BankName", edtBankName.getText().toString());
        params.put("Accountno", edtAcNumber.getText().toString());
        params.put("IFSCCode", edtIFSCCode.getText().toString());
        params.put("pan_card", edtPanCode.getText().toString());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://rewards.example/api/updateprofile", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // optBoolean gives false when error is absent, so an answer without that key
                    // counts as success.
                    if (!new JSONObject(response).optBoolean("error")) {
                        PreferenceHelper.setStringPreference(UpdateProfileActivity.this, "name", params.get("Name"));
                        PreferenceHelper.setStringPreference(UpdateProfileActivity.this, "email", params.get("EmailID"));
                        PreferenceHelper.setStringPreference(UpdateProfileActivity.this, "mobile", params.get("Mobileno"));
                        // The profile screen below is opened anew, so it shows the saved values.
                        startActivity(new Intent(UpdateProfileActivity.this, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        // finish closes this screen even when no ProfileActivity is below it in
                        // the task, in which case CLEAR_TOP has nothing to clear.
                        finish();
                        // Returning skips the toast below, which is reached on an error answer and
                        // after a JSONException.
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Toast.makeText(UpdateProfileActivity.this, "Update Unsuccessful !!", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(UpdateProfileActivity.this, "Server is not Responding !!", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        VolleyNetworkSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }
}
