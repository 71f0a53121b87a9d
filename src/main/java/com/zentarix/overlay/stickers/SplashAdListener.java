package com.zentarix.overlay.stickers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

/**
 * onAdClosed() opens MainActivity and finishes the splash. onAdLoaded() calls show() on the ad at
 * once. onAdFailedToLoad(int) hands
 * off to scheduleNavigation, so the splash still moves on.
 */
class SplashAdListener extends AdListener {
    final SpalshActivity activity;

    SplashAdListener(SpalshActivity spalshActivity) {
        this.activity = spalshActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        this.activity.interstitialAd.show();
        super.onAdLoaded();
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
        this.activity.scheduleNavigation();
        super.onAdFailedToLoad(errorCode);
    }
}
