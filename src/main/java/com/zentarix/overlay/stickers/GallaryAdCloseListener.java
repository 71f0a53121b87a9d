package com.zentarix.overlay.stickers;

import android.content.Intent;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.c_2;

class GallaryAdCloseListener extends a_2 {
    final GallaryActivity activity;

    GallaryAdCloseListener(GallaryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // com.google.android.gms.ads.a_2
    public void b() {
        // Requests the next ad, then opens the editor with the cropped URI under the "IMAGE" key
        // that StickerActivity reads.
        this.activity.interstitialAd.a(new c_2.a().a());
        Intent intent = new Intent(this.activity, StickerActivity.class);
        intent.putExtra("IMAGE", this.activity.croppedUri + "");
        this.activity.startActivity(intent);
    }
}
