/*
 * Splash screen that loads an interstitial on start and ignores back; SplashAdListener receives
 * the ad's events.
 */
package com.zentarix.overlay.stickers;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SpalshActivity extends Activity {
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new SplashAdListener(SpalshActivity.this));
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Posts SplashNavigationTask to the calling thread's looper to run after 1000 milliseconds; a
     * new Handler is made per call, so calling this twice schedules navigation twice.
     */
    final void scheduleNavigation() {
        new Handler().postDelayed(new SplashNavigationTask(SpalshActivity.this), 1000);
    }
}
