/*
 * Shows the user's profile in two passes. First, name, email and mobile are filled at once from
 * values saved in preferences. Then a POST sends the saved user_id to a profile endpoint, and on a
 * successful reply the server's values overwrite those three and fill the bank, account, IFSC and
 * PAN views. The edit icon opens UpdateProfileActivity. The fetch starts only from onCreate
 * through initView, after all views are bound, because the response callback writes to every view
 * field.
 */
package com.melmeno.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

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

public class ProfileActivity extends BaseActivity {
    Toolbar toolbar;
    ImageView imgEdit;
    /**
     * The first three views start with the saved values; the last four stay empty until a
     * successful server reply fills them.
     */
    TextView txtName,txtEmail,txtMobile,txtbankName,txtAcNumber,txtIFCECode,txtPanCode;
    /**
     * Used for the success and network-error logs; the JSON parse-error log uses its own separate
     * tag.
     */
    String TAG="ProfileActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, or the lookups return null.
        setContentView(R.layout.activity_profile);


        toolbar = findViewById(R.id.toolbar);
        TextView txtHeader=findViewById(R.id.act_name);
        txtHeader.setText("Profile");
        // The toolbar is installed before getSupportActionBar is read, so the up-arrow setup can
        // take effect.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Binds the views, shows the saved values and starts the network fetch, in that order.
        initView();
    }

    private void initView() {
        imgEdit = findViewById(R.id.imgEdit);
        txtName = findViewById(R.id.txtName);
        txtEmail = findViewById(R.id.txtEmail);
        txtMobile = findViewById(R.id.txtMobile);
        txtbankName = findViewById(R.id.txtbankName);
        txtAcNumber = findViewById(R.id.txtAcNumber);
        txtIFCECode = findViewById(R.id.txtIFCECode);
        txtPanCode = findViewById(R.id.txtPanCode);

        // The profile is fetched only when the activity is created. Coming back here from the edit
        // screen does not refresh the shown values unless the activity is created again.
        imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProfileActivity.this,UpdateProfileActivity.class);
                startActivity(intent);
            }
        });

        // Saved values give an immediate display that does not wait for the network; a successful
        // reply replaces them.
        txtName.setText(PreferenceHelper.getStringPreference(ProfileActivity.this,"name"));
        txtEmail.setText(PreferenceHelper.getStringPreference(ProfileActivity.this,"email"));
        txtMobile.setText(PreferenceHelper.getStringPreference(ProfileActivity.this,"mobile"));

        // Called last so every view field is set before the asynchronous callback can write to it.
        getProfileDetails();
    }

    /**
     * Builds a POST request with anonymous success and error listeners and a getParams override,
     * then adds it to the shared request queue. The result arrives later, through the callbacks.
     */
    private void getProfileDetails() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                "https://rewards.example/api/userprofile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            Log.e(TAG,"profile received");
                            // A body that is not a JSON object throws JSONException, which is
                            // handled by the catch below.
                            JSONObject object = new JSONObject(response);
                            // Only an explicit false in "error" fills the views. If the key is
                            // missing or is not a boolean, getBoolean throws and the catch shows
                            // "No Data".
                            if (object.getBoolean("error")==false){
                                // The views are set one by one. If a later key is missing,
                                // getString throws partway through: views set so far keep the
                                // server values and the rest keep what they showed before.
                                txtName.setText(object.getString("Name"));
                                txtMobile.setText(object.getString("Mobileno"));
                                txtEmail.setText(object.getString("EmailID"));
                                txtbankName.setText(object.getString("BankName"));
                                txtAcNumber.setText(object.getString("Accountno"));
                                txtIFCECode.setText(object.getString("IFSCCode"));
                                txtPanCode.setText(object.getString("pan_card"));
                            } else {
                                // When the server flags an error, only a toast is shown and the
                                // saved values stay on screen.
                                Toast.makeText(ProfileActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // Parse failures get a toast as well as a log, so the user sees the
                            // same "No Data" message as for a flagged error.
                            Log.e("frag_tda error",e.toString());
                            e.printStackTrace();
                            Toast.makeText(ProfileActivity.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures are only logged. The user sees no message, and
                        // the saved values stay on screen.
                        Log.e(TAG,error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams(){
                Map<String, String> map = new HashMap<>();
                map.put("user_id",PreferenceHelper.getStringPreference(ProfileActivity.this,"user_id"));
                return map;
            }
        };
        // The request goes onto the app-wide queue from the singleton, with this activity passed
        // as the context.
        VolleyNetworkSingleton.getInstance(ProfileActivity.this).addToRequestQueue(stringRequest);
    }
}
