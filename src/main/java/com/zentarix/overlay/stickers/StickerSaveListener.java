package com.zentarix.overlay.stickers;

import android.view.View;

class StickerSaveListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerSaveListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Set before the check so StickerAdListener.onAdClosed() knows to save. If isLoaded() is
        // false, the save
        // runs here directly.
        this.activity.pendingSave = true;
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
            return;
        }
        this.activity.requestInterstitialAd();
        this.activity.saveAndPreview();
    }
}
