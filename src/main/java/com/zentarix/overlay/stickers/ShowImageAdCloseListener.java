/*
 * After the interstitial is dismissed, this requests the next ad so one can be ready later, then
 * saves the image on the activity.
 */
package com.zentarix.overlay.stickers;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class ShowImageAdCloseListener extends AdListener {
    final ShowImageActivity activity;

    ShowImageAdCloseListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.activity.saveImage();
    }
}
