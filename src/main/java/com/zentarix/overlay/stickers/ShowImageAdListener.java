package com.zentarix.overlay.stickers;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * The override of onAdLoaded() makes the banner adView visible after the base call.
 */
class ShowImageAdListener extends AdListener {
    final ShowImageActivity activity;

    ShowImageAdListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
