package com.zentarix.overlay.stickers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {
    final MainActivity activity;

    AdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // adView becomes visible only here, after the base onAdLoaded() has run.
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
