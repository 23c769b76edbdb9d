/*
 * Shows one job passed in through the launching intent and lets the user start it or share it.
 * `initView` reads the job from the intent, fills the text views, loads the instructions page into
 * the `WebView` and the logo through Picasso, and stores the job's work URL. The action button
 * posts the user id, campaign id and a timestamp through the shared Volley queue. If the reply's
 * "error" flag is false, it opens `MainActivity` and then the work URL. The share view sends that
 * same URL as plain text. Both click paths read `jobsModal` and `URL`, so `initView` must run
 * first.
 */
package com.melmeno.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;
import com.melmeno.R;
import com.melmeno.api.VolleyNetworkSingleton;
import com.melmeno.assets.PreferenceHelper;
import com.melmeno.modals.JobsModal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JobDetailsActivity extends BaseActivity implements View.OnClickListener {

    //variables
    JobsModal jobsModal;
    /**
     * Log tag used when the status-update reply is logged.
     */
    String TAG = "JobDetailsActivity";
    //Widgets
    Toolbar toolbar;
    TextView jobShare;
    TextView txtJobDesc, txtJobName, txtJobValue, txtJobFull;
    ImageView img_logo;
    Button btnDoJobs;
    /**
     * Work URL of the job, set in `initView` and read both by the share text and by the view
     * intent fired after a successful status update.
     */
    String URL;
    WebView webJobInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        toolbar = findViewById(R.id.toolbar);
        TextView tvTitle = findViewById(R.id.act_name);
        tvTitle.setText("Job Details");
        setSupportActionBar(toolbar);
        // `getSupportActionBar` can return null when no action bar is attached, so the up arrow is
        // only enabled when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initView();
    }

    private void initView() {
        img_logo = findViewById(R.id.img_logo);
        txtJobName = findViewById(R.id.txtJobName);
        txtJobDesc = findViewById(R.id.txtJobDesc);
        txtJobValue = findViewById(R.id.txtJobValue);
        jobShare = findViewById(R.id.jobShare);
        txtJobFull = findViewById(R.id.txtJobFull);
        btnDoJobs = findViewById(R.id.btnDoJobs);
        webJobInstruction = findViewById(R.id.webJobInstruction);
        btnDoJobs.setOnClickListener(this);
        // The caller must put a `JobsModal` under "job_model"; if it is absent this is null and
        // the getter calls below throw a `NullPointerException`.
        jobsModal = (JobsModal) getIntent().getSerializableExtra("job_model");
        btnDoJobs.setText(jobsModal.getClickBLabel());
        txtJobName.setText(jobsModal.getPackage_Name());
        txtJobDesc.setText(jobsModal.getAppSdesc());
        txtJobValue.setText(jobsModal.getAmount_Credit());
        //This Work for Loading Url to WebView
        webJobInstruction.loadUrl(jobsModal.getWebUrl());
        //This is For ZoomControl
        WebSettings webSettings = webJobInstruction.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // A plain `WebViewClient` makes link clicks load inside this `WebView` instead of being
        // handed to another app.
        webJobInstruction.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        jobShare.setOnClickListener(this);
        txtJobFull.setText(jobsModal.getAppDesc());
        URL = jobsModal.getWork_url();
        // An empty icon string loads the bundled logo; any other value is loaded as an image
        // source, with the logo shown while loading and on failure.
        if (jobsModal.getIcon().isEmpty()) {
            Picasso.with(this).load(R.drawable.logo).placeholder(R.drawable.logo).error(R.drawable.logo).into(img_logo);
        } else {
            Picasso.with(this).load(jobsModal.getIcon()).placeholder(R.drawable.logo).error(R.drawable.logo).into(img_logo);
        }
    }

    @Override
    public void onClick(View view) {
        // Both the button and the share view route here, since `initView` registers this activity
        // as their listener.
        switch (view.getId()) {
            case R.id.btnDoJobs:
                updateJobStatus();
                break;
            case R.id.jobShare:
                // Any exception from building or starting the share chooser is caught, so the
                // screen simply stays as it is.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "FKC - Free Ka Cash");// For when sharing e.g. an e-mail.
                    // The shared text is a line break, the call-to-action sentence, a blank line,
                    // the work URL and two trailing line breaks.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nDo This Task And Help Your Friend." + "\n\n" + URL + "\n\n");
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
                break;

        }

    }

    private void updateJobStatus() {
        // The pattern yields a 24-hour, year-first timestamp in the device's default time zone,
        // captured when the button is pressed, not when Volley sends the request.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String taskduration = simpleDateFormat.format(new Date());
        // Shown until either the response listener or the error listener dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Redirecting...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://app.example/api/workstatusupdate", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // It is dismissed before parsing, so a body that is not JSON still closes it.
                    // The catch below then shows that error in a toast.
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    Log.e(TAG, response);
                    // `optBoolean` returns false when "error" is missing or not boolean-like, so
                    // such a reply is treated as success.
                    if (!object.optBoolean("error")) {
                        // `MainActivity` is started first and the URL viewer second, so the viewer
                        // lands on top and Back returns to `MainActivity`.
                        Intent intent = new Intent(JobDetailsActivity.this, MainActivity.class);
                        startActivity(intent);
                        Intent intent1 = new Intent(Intent.ACTION_VIEW);
                        intent1.setData(Uri.parse(URL));
                        startActivity(intent1);

                    } else if (object.optString("error").equalsIgnoreCase("true")) {
                        Toast.makeText(JobDetailsActivity.this, "Install Unsuccessful !!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(JobDetailsActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the error text is toasted before the dialog is
                // closed.
                Toast.makeText(JobDetailsActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // The user id is read from preferences each time Volley asks for the form
                // parameters.
                params.put("user_id", PreferenceHelper.getStringPreference(JobDetailsActivity.this, "user_id"));
                params.put("campaign_id", jobsModal.getPackage_id());
                params.put("assing_work_task_duration", taskduration);
                return params;
            }
        };
        // The request runs asynchronously on the shared queue; both listeners are delivered later,
        // on the main thread.
        VolleyNetworkSingleton.getInstance(this).addToRequestQueue(stringRequest);
    }

}
