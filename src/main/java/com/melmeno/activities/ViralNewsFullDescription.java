/*
 * Shows the web page linked by the ViralModel passed in the "viral_model" extra and keeps a
 * per-day count of views held open for 30 seconds. initView sets up the toolbar and loads the link
 * in a WebView with zoom and JavaScript on. It then reads the stored count, resetting it to 1 when
 * the stored date is not Utils.getDate(), and starts a 30-second timer. When the timer finishes,
 * it saves the incremented count and today's date and unlocks the back button. onDestroy cancels
 * the timer.
 */
package com.melmeno.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.melmeno.R;
import com.melmeno.assets.PreferenceHelper;
import com.melmeno.assets.Utils;
import com.melmeno.modals.ViralModel;

public class ViralNewsFullDescription extends BaseActivity {
    Toolbar toolbar;
    WebView webViewViral;
    String TAG="ViralNewsFullDescription";
    /**
     * Set only by the timer's onFinish; until then onBackPressed ignores back presses.
     */
    boolean backstatus=false;

  /**
   * The initial 1 is always overwritten in initView, from preferences on both branches.
   */
  int  viralNewsCount =1;
    CountDownTimer mCountDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viral_news_full_description);
        initView();
    }

    private void initView() {
        toolbar = findViewById(R.id.toolbar);
        webViewViral = findViewById(R.id.webViewViral);
        TextView actname = findViewById(R.id.act_name);
        actname.setText("Viral Full Description");
        setSupportActionBar(toolbar);
        ViralModel viralModel = (ViralModel) getIntent().getSerializableExtra("viral_model");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        String link = viralModel.getLink();
        webViewViral.loadUrl(link);
        WebSettings webSettings = webViewViral.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // A plain WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to another app.
        webViewViral.setWebViewClient(new WebViewClient());

        webSettings.setJavaScriptEnabled(true);

        Log.e(TAG, "initView: "+PreferenceHelper.getViralNewsCount(this,"viral_news_count") );
        // A stored date other than today means a new day, so the count restarts at 1; the same day
        // continues from the stored count.
        if (!PreferenceHelper.getViralNewsCountDate(this,"viral_news_count_date").equalsIgnoreCase(Utils.getDate())) {
            PreferenceHelper.setViralNewsCount(this, "viral_news_count", 1);
            viralNewsCount = PreferenceHelper.getViralNewsCount(this, "viral_news_count");
        }
        else {
            viralNewsCount = PreferenceHelper.getViralNewsCount(this, "viral_news_count");


        }

        // Runs 30000 ms in 1000 ms ticks; onTick does nothing, so only onFinish matters.
        mCountDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                backstatus = true;
                // viralNewsCount was read in initView(), so two screens open at once would each
                // write their own stale count plus one.
                viralNewsCount++;
                    PreferenceHelper.setViralNewsCount(ViralNewsFullDescription.this, "viral_news_count", viralNewsCount);
                    PreferenceHelper.setViralNewsCountDate(ViralNewsFullDescription.this, "viral_news_count_date", Utils.getDate());
                // Counting starts at 1 each day, so the tenth finished view goes 10 to 11 and
                // shows the toast; the eleventh gives 12 and only logs.
                if(viralNewsCount==11)
                {
                    Toast.makeText(ViralNewsFullDescription.this, "Congratulation", Toast.LENGTH_SHORT).show();
                    Log.e("Count Suceess", ""+ viralNewsCount);
                }
                else
                {
                    Log.e("Count Failiure", ""+ viralNewsCount);
                }
            }
        };
        mCountDownTimer.start();



    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from firing after the screen is gone, so leaving early neither
        // saves a count nor the date.
        mCountDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back works only after the 30-second timer has finished; before that, presses are
        // dropped.
        if(backstatus)
        {
            super.onBackPressed();
        }
    }
}
