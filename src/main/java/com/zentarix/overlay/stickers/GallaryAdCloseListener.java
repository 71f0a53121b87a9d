/*
 * When the interstitial is dismissed, this requests the next ad. It then opens StickerActivity
 * with the cropped image's URI, as text, in the "IMAGE" extra that StickerActivity reads in
 * onCreate.
 */
package com.zentarix.overlay.stickers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class GallaryAdCloseListener extends AdListener {
    final GallaryActivity activity;

    GallaryAdCloseListener(GallaryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        Intent intent = new Intent(this.activity, StickerActivity.class);
        intent.putExtra("IMAGE", this.activity.croppedUri + "");
        this.activity.startActivity(intent);
    }
}
