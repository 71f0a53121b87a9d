/*
 * When the ad it listens to is closed, opens the gallery screen and finishes the main activity, so
 * Back does not return to it.
 */
package com.zentarix.overlay.stickers;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final MainActivity activity;

    AdClosedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(this.activity, GallaryActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
