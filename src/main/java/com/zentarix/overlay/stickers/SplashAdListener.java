package com.zentarix.overlay.stickers;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

/**
 * b() opens MainActivity and finishes the splash. a() calls b() on the ad at once. a(int) hands
 * off to scheduleNavigation, so the splash still moves on.
 */
class SplashAdListener extends a_2 {
    final SpalshActivity activity;

    SplashAdListener(SpalshActivity spalshActivity) {
        this.activity = spalshActivity;
    }

    @Override // com.google.android.gms.ads.a_2
    public void b() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }

    @Override // com.google.android.gms.ads.a_2
    public void a() {
        this.activity.interstitialAd.b();
        super.a();
    }

    @Override // com.google.android.gms.ads.a_2
    public void a(int errorCode) {
        this.activity.scheduleNavigation();
        super.a(errorCode);
    }
}
