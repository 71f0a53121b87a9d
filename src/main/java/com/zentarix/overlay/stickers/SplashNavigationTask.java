package com.zentarix.overlay.stickers;

import android.content.Intent;

/**
 * Same hand-off as SplashAdListener.onAdClosed(). finish() keeps the splash off the back stack.
 */
class SplashNavigationTask implements Runnable {
    final SpalshActivity activity;

    SplashNavigationTask(SpalshActivity spalshActivity) {
        this.activity = spalshActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
