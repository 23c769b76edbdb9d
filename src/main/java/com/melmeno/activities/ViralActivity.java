/*
 * Lists viral news. onCreate titles the toolbar and gives BaseActivity.loadList an endpoint on
 * another host, posting only the user id. The reader maps each row's slug and link into a
 * ViralModel for ViralAdapter.
 */
package com.melmeno.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.R;
import com.melmeno.adapters.ViralAdapter;
import com.melmeno.modals.ViralModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the viral news; a row opens its full page.
 */
public class ViralActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_offer);
        initToolbar("Viral News");
        loadList("https://taskapp.example/api/viralnews", new HashMap<String, String>(), new ListReader() {
            @Override
            public RecyclerView.Adapter<?> read(JSONArray data) throws JSONException {
                ArrayList<ViralModel> viralModelArrayList = new ArrayList<>();
                // Each row must have both keys; if one is missing, getString throws and loadList
                // logs it with no adapter set. ViralModel is Serializable, so a row can be passed
                // on as an intent extra.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject jsonObject = data.getJSONObject(i);
                    ViralModel viralModel = new ViralModel();
                    viralModel.setSlug(jsonObject.getString("slug"));
                    viralModel.setLink(jsonObject.getString("link"));
                    viralModelArrayList.add(viralModel);
                }
                return new ViralAdapter(ViralActivity.this, viralModelArrayList);
            }
        });
    }
}
