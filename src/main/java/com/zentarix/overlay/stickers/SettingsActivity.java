/*
 * Settings screen with a native express banner and three text links for feedback, sharing and
 * rating, plus a back arrow, each handled by its own listener built with this activity. Views are
 * wired in setupViews from onCreate, and the banner's pause, resume and destroy follow the
 * activity.
 */
package com.zentarix.overlay.stickers;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

public class SettingsActivity extends android.support.v7.app.AppCompatActivity {
    private NativeExpressAdView adView;
    private TextView feedbackText;
    private TextView shareText;
    private TextView rateText;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setupViews();



    }

    @Override
    protected void onResume() {
        super.onResume();
        // adView is set in setupViews; the null checks cover the case where it was never assigned.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Must run after setContentView, since every findViewById here reads that layout; a missing id
     * would give null and throw on the following call.
     */
    private void setupViews() {
        adView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        feedbackText = (TextView) findViewById(R.id.sendFeedback);
        shareText = (TextView) findViewById(R.id.shareApp);
        rateText = (TextView) findViewById(R.id.rateUs);


        feedbackText.setOnClickListener(new FeedbackClickListener(SettingsActivity.this));
        shareText.setOnClickListener(new ShareClickListener(SettingsActivity.this));
        rateText.setOnClickListener(new RateAppClickListener(SettingsActivity.this));

        ImageView backImageView = (ImageView) findViewById(R.id.backArrow);
        backImageView.setOnClickListener(new SettingsBackListener(SettingsActivity.this));
    }

}
