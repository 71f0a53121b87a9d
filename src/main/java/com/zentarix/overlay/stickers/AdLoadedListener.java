package com.zentarix.overlay.stickers;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {
    final MainActivity activity;

    AdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a() {
        super.a();
        // adView becomes visible only here, after the base a() has run.
        this.activity.adView.setVisibility(0);
    }
}
