/*
 * Builds the home screen: a grid of category tiles that each open another activity, a banner image
 * that opens a link, an ad slot and a list of jobs loaded from the server. Creating the view
 * starts two separate chains of POST requests, each sending the stored user id. One is the banner
 * request, whose result fills the image and the link that a later banner tap opens. The other is
 * the task-assignment request, whose success and error listeners both go on to send the job-list
 * request. The job-list response refills two shared job lists in Constants, split by job type, and
 * sets a new adapter on the recycler view.
 */
package com.melmeno.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.melmeno.R;
import com.melmeno.activities.EntertainmentActivity;
import com.melmeno.activities.HealthActivity;
import com.melmeno.activities.JobRunningActivity;
import com.melmeno.activities.JobDoneActivity;
import com.melmeno.activities.OfferActivity;
import com.melmeno.activities.ViralActivity;
import com.melmeno.activities.WebOfferActivity;
import com.melmeno.adapters.JobsAdapter;
import com.melmeno.api.VolleyNetworkSingleton;
import com.melmeno.assets.Constants;
import com.melmeno.assets.PreferenceHelper;
import com.melmeno.modals.JobsModal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick switch handles the tiles and the banner, so each new clickable view needs both a
 * listener in initView and a case in that switch.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    String TAG = "HomeFragment";
    LinearLayout lytViral, lytWebOffers, lytCompletedJob, lytOffers, lytHealth, lytEntertainment, lytHealthRemedie;
    ImageView imgBanner;
    private RecyclerView taskRecyclerView;
    AdView adViewMid;
    /**
     * Written only by the banner response and read only by the banner click; it holds the first
     * banner's parm2 field.
     */
    String imgRedirectLink;

    /**
     * Creates the fragment with no arguments bundle; all content is fetched after the view is
     * created.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        taskRecyclerView = view.findViewById(R.id.taskRecyclerView);
        adViewMid = view.findViewById(R.id.adViewMid);
        // The ad loads into the mid-screen slot on its own, apart from the server requests below.
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewMid.loadAd(adRequest);
        // Must run after inflation, since it looks up views in the inflated layout and also sends
        // the banner request.
        initView(view);
        // Starts the job chain; the recycler view has no adapter until a job-list response parses
        // without a JSON error.
        assignNewTask();
        return view;
    }

    private void initView(View view) {
        lytViral = view.findViewById(R.id.lytViral);
        lytHealth = view.findViewById(R.id.lytHealth);
        lytEntertainment = view.findViewById(R.id.lytEntertainment);
        lytHealthRemedie = view.findViewById(R.id.lytHealthRemedie);
        lytOffers = view.findViewById(R.id.lytOffers);
        lytWebOffers = view.findViewById(R.id.lytWebOffers);
        lytCompletedJob = view.findViewById(R.id.lytCompletedJob);
        imgBanner = view.findViewById(R.id.imgBanner);

        lytWebOffers.setOnClickListener(this);
        lytCompletedJob.setOnClickListener(this);
        lytOffers.setOnClickListener(this);
        lytViral.setOnClickListener(this);
        lytHealth.setOnClickListener(this);
        lytEntertainment.setOnClickListener(this);
        lytHealthRemedie.setOnClickListener(this);
        imgBanner.setOnClickListener(this);

        // Sent after the listeners are attached, so a banner tap before the response arrives finds
        // imgRedirectLink still null.
        getBanner();
    }

    /**
     * Asks the server to assign work to the current user. The response body is not read, and both
     * listeners fetch the job list, so the list still loads when assignment fails.
     */
    private void assignNewTask() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://taskapp.example/api/assigntask", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getJobsModal();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getJobsModal();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Volley calls getParams when it builds the request body, not when the request
                // object is created.
                String userId = PreferenceHelper.getStringPreference(getContext(), "user_id");
                params.put("user_id", userId);
                return params;
            }
        };
        VolleyNetworkSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Fetches the user's jobs and rebuilds the list; a network error is ignored, leaving the shown
     * list and the shared lists as they were.
     */
    private void getJobsModal() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://taskapp.example/api/assingwork", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    ArrayList<JobsModal> jobsModalArrayList = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    // Both shared lists are cleared before the error flag is checked, so a
                    // response with error true leaves them empty and shows an empty list.
                    Constants.listmobileJobList.clear();
                    Constants.listwebJobList.clear();
                    // optBoolean yields false when the error key is absent, so such a response is
                    // parsed as a success.
                    if (!jsonObject.optBoolean("error")) {
                        // A missing data array or any missing field in a job throws JSONException,
                        // which skips the adapter update; jobs already added to the shared lists
                        // before that point stay in them.
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JobsModal jobsModal = new JobsModal();
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            jobsModal.setAmount_Credit(jsonObject1.getString("pkgcost"));
                            jobsModal.setPackage_id(jsonObject1.getString("campaign_id"));
                            jobsModal.setPackage_Name(jsonObject1.getString("camping_name"));
                            jobsModal.setWork_url(jsonObject1.getString("com_url"));
                            jobsModal.setWebUrl(jsonObject1.getString("webUrl"));
                            jobsModal.setAppDesc(jsonObject1.getString("com_desc"));
                            jobsModal.setAppSdesc(jsonObject1.getString("com_sdesc"));
                            jobsModal.setAppDesc_hindi(jsonObject1.getString("cam_desc_in_hindi"));
                            jobsModal.setAppSdesc_hindi(jsonObject1.getString("cam_short_desc_in_hindi"));
                            jobsModal.setWebUrl_hindi(jsonObject1.getString("webUrl_in_hindi"));
                            jobsModal.setPause(jsonObject1.getString("pous"));
                            jobsModal.setWorkStatus(jsonObject1.getString("assing_work_status"));
                            jobsModal.setClickBLabel(jsonObject1.getString("button_text"));
                            jobsModal.setIcon(jsonObject1.getString("icone_url"));

                            // Only type W, in either case, counts as a web job; any other value,
                            // such as M or an empty string, goes to the mobile list. With types W,
                            // m and w, the web list gets two jobs, the mobile list one, and the
                            // adapter all three in server order.
                            if (jsonObject1.getString("type").equalsIgnoreCase("W")) {
                                Constants.listwebJobList.add(jobsModal);
                            } else {
                                Constants.listmobileJobList.add(jobsModal);
                            }

                            jobsModalArrayList.add(jobsModal);
                        }
                    }
                    // A fresh adapter and a one-column grid layout are set on each response rather
                    // than updating an existing adapter.
                    JobsAdapter jobsAdapter = new JobsAdapter(getActivity(), jobsModalArrayList);
                    taskRecyclerView.setAdapter(jobsAdapter);
                    taskRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                    taskRecyclerView.setHasFixedSize(true);
                    jobsAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                String userId = PreferenceHelper.getStringPreference(getActivity(), "user_id");
                params.put("user_id", userId);
                return params;
            }
        };
        VolleyNetworkSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Each tile opens its own activity with no extras; the tile with id lytHealthRemedie opens
     * JobRunningActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lytWebOffers:
                Intent intent = new Intent(getActivity(), WebOfferActivity.class);
                startActivity(intent);
                break;
            case R.id.lytCompletedJob:
                Intent intent1 = new Intent(getActivity(), JobDoneActivity.class);
                startActivity(intent1);
                break;
            case R.id.lytOffers:
                Intent intent2 = new Intent(getActivity(), OfferActivity.class);
                startActivity(intent2);
                break;
            case R.id.lytViral:
                Intent intent3 = new Intent(getActivity(), ViralActivity.class);
                startActivity(intent3);
                break;
            case R.id.lytHealth:
                Intent intent4 = new Intent(getActivity(), HealthActivity.class);
                startActivity(intent4);
                break;
            case R.id.lytHealthRemedie:
                Intent intent5 = new Intent(getActivity(), JobRunningActivity.class);
                startActivity(intent5);
                break;
            case R.id.lytEntertainment:
                Intent intent6 = new Intent(getActivity(), EntertainmentActivity.class);
                startActivity(intent6);
                break;

            // imgRedirectLink stays null until the banner response sets it. Uri.parse throws
            // NullPointerException on null, which is caught here and shown as a toast, as is a
            // link that no installed app opens.
            case R.id.imgBanner:
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(imgRedirectLink));

                    startActivity(browserIntent);
                } catch (NullPointerException | ActivityNotFoundException e) {
                    Log.e(TAG, "onClick: ", e);
                    Toast.makeText(getActivity(), "Something problem in Redirect link.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Loads the banner image and the link it opens. Only the first entry of bannerlist is used,
     * and a network error leaves the banner and link unchanged.
     */
    private void getBanner() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://taskapp.example/api/banner", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.optBoolean("error")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("bannerlist");
                        // The link is stored before the image is chosen, so it is set even when
                        // the image field is empty. An empty bannerlist makes getJSONObject(0)
                        // throw, which the catch below logs, leaving both link and image unset.
                        imgRedirectLink = jsonArray.getJSONObject(0).getString("parm2");
                        // An empty image field falls back to the bundled banner drawable, with the
                        // logo as the error image.
                        if (jsonArray.getJSONObject(0).getString("image").isEmpty()) {
                            Picasso.with(imgBanner.getContext()).load(R.drawable.banner_ads).placeholder(R.drawable.banner_ads).error(R.drawable.logo).into(imgBanner);
                        } else {
                            // For a remote image the bundled banner is both placeholder and error
                            // image, so a failed download still shows it.
                            Picasso.with(imgBanner.getContext()).load(jsonArray.getJSONObject(0).getString("image")).placeholder(R.drawable.banner_ads).error(R.drawable.banner_ads).into(imgBanner);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, e.toString());
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Same user id parameter as the task and job requests.
                String userId = PreferenceHelper.getStringPreference(getActivity(), "user_id");
                params.put("user_id", userId);

                return params;
            }
        };
        VolleyNetworkSingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }
}
