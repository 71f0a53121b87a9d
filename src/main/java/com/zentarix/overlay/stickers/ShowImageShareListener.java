package com.zentarix.overlay.stickers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Shares the active file through any app the user picks, with the store link in the text.
 */
class ShowImageShareListener implements View.OnClickListener {
    final ShowImageActivity activity;

    ShowImageShareListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", "Try it now: https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(this.activity.getActiveFile()));
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
