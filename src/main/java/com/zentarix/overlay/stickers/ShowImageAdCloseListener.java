package com.zentarix.overlay.stickers;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

class ShowImageAdCloseListener extends a_2 {
    final ShowImageActivity activity;

    ShowImageAdCloseListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // com.google.android.gms.ads.a_2
    public void b() {
        this.activity.interstitialAd.a(new c_2.a().a());
        this.activity.saveImage();
    }
}
