package com.zentarix.overlay.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Shares the active file through one fixed social app package, with a store link built from this
 * app's package name in the text.
 */
class FacebookShareListener implements View.OnClickListener {
    final ShowImageActivity activity;

    FacebookShareListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.setPackage("com.facebook.katana");
        intent.putExtra("android.intent.extra.TEXT", "Try it now: https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(this.activity.getActiveFile()));
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
