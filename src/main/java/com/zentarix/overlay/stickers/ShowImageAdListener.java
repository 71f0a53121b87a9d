package com.zentarix.overlay.stickers;

import android.view.View;

import com.google.android.gms.ads.a_2;

/**
 * The override of a() makes the banner adView visible after the base call.
 */
class ShowImageAdListener extends a_2 {
    final ShowImageActivity activity;

    ShowImageAdListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // com.google.android.gms.ads.a_2
    public void a() {
        super.a();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
