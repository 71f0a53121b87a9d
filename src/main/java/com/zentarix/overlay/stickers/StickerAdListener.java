package com.zentarix.overlay.stickers;

import com.google.android.gms.ads.a_2;

class StickerAdListener extends a_2 {
    final StickerActivity activity;

    StickerAdListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // com.google.android.gms.ads.a_2
    public void b() {
        this.activity.requestInterstitialAd();
        if (this.activity.pendingSave) {
            this.activity.saveAndPreview();
        }
    }
}
