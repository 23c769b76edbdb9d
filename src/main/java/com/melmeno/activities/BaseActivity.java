package com.melmeno.activities;

import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.melmeno.R;
import com.melmeno.api.VolleyNetworkSingleton;
import com.melmeno.assets.PreferenceHelper;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of every screen. Each screen shows its title in the toolbar's act_name view, and the
 * toolbar's up arrow goes back as the back key does.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Sets the toolbar up with the given title and the up arrow.
     */
    protected void initToolbar(String title) {
        setSupportActionBar(findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.act_name)).setText(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Makes the adapter for the "data" rows of a list answer.
     */
    protected interface ListReader {
        RecyclerView.Adapter<?> read(JSONArray data) throws JSONException;
    }

    /**
     * Posts the params with the stored user id to url and shows the answer's "data" rows in
     * recyclerView. When "error" is true the list is empty; a network failure shows a toast.
     */
    protected void loadList(String url, final Map<String, String> params, final ListReader reader) {
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        params.put("user_id", PreferenceHelper.getStringPreference(this, "user_id"));
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    recyclerView.setAdapter(reader.read(object.optBoolean("error") ? new JSONArray() : object.getJSONArray("data")));
                    recyclerView.setLayoutManager(new GridLayoutManager(BaseActivity.this, 1));
                } catch (JSONException e) {
                    Log.e("BaseActivity", e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(BaseActivity.this, "Server is not Responding !!", Toast.LENGTH_SHORT).show();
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
