package com.zentarix.overlay.stickers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class GallaryAdListener extends AdListener {
    final GallaryActivity activity;

    GallaryAdListener(GallaryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    /**
     * The override of onAdLoaded() makes the banner adView visible after the base call.
     */
    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
