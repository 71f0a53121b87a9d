package com.zentarix.overlay.stickers;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

class StartButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    StartButtonClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.activity.getApplicationContext(), R.anim.fade_in));
        // When isLoaded() holds, show() is called and this handler does not navigate; otherwise it goes
        // straight to the gallery and finishes.
        if (this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
            return;
        }
        Intent intent = new Intent(this.activity, GallaryActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
