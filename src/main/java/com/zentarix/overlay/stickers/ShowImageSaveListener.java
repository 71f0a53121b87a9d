package com.zentarix.overlay.stickers;

import android.view.View;

class ShowImageSaveListener implements View.OnClickListener {
    final ShowImageActivity activity;

    ShowImageSaveListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When isLoaded() is true, show() is called and this handler does not save. Otherwise a new ad is
        // requested and the image is saved at once.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
            return;
        }
        this.activity.loadInterstitial();
        this.activity.saveImage();
    }
}
