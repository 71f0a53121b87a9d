/*
 * When an interstitial on the sticker screen closes, this requests the next one. It then saves and
 * opens the preview, but only if pendingSave is still true from a Save tap.
 */
package com.zentarix.overlay.stickers;

import com.google.android.gms.ads.AdListener;

class StickerAdListener extends AdListener {
    final StickerActivity activity;

    StickerAdListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        this.activity.requestInterstitialAd();
        if (this.activity.pendingSave) {
            this.activity.saveAndPreview();
        }
    }
}
