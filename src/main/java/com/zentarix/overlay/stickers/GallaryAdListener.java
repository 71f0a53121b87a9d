package com.zentarix.overlay.stickers;

import android.view.View;

import com.google.android.gms.ads.a_2;

class GallaryAdListener extends a_2 {
    final GallaryActivity activity;

    GallaryAdListener(GallaryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    /**
     * The override of a() makes the banner adView visible after the base call.
     */
    @Override // com.google.android.gms.ads.a_2
    public void a() {
        super.a();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
