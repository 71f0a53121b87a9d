/*
 * Entry screen that loads a native express banner and an interstitial, each with its own AdRequest
 * and listener, then leaves navigation to StartButtonClickListener on the go image. The banner's
 * pause, resume and destroy follow the activity's lifecycle.
 */
package com.zentarix.overlay.stickers;

import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class MainActivity extends android.support.v7.app.AppCompatActivity {
    NativeExpressAdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The cast requires the adView layout id to be a NativeExpressAdView, or onCreate throws.
        adView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdLoadedListener(MainActivity.this));
        ImageView goImageView = (ImageView) findViewById(R.id.ivGo);
        // The interstitial starts loading in onCreate so it can be ready before the go image is
        // tapped; AdClosedListener receives its events.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_init_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);

        interstitialAd.setAdListener(new AdClosedListener(MainActivity.this));

        goImageView.setOnClickListener(new StartButtonClickListener(MainActivity.this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null checks cover a banner that was never assigned.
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





}
