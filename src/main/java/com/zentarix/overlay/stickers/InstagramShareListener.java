/*
 * Shares the active image file with one target app through an ACTION_SEND intent limited to that
 * app's package. It adds a line of text with this app's store page address, built from the package
 * name.
 */
package com.zentarix.overlay.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class InstagramShareListener implements View.OnClickListener {
    final ShowImageActivity activity;

    InstagramShareListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", "Try it now: https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(this.activity.getActiveFile()));
        intent.setPackage("com.instagram.android");
        // Because the package is set, startActivity throws ActivityNotFoundException when that app
        // is missing. The exception is caught and shown as a short toast, so the screen stays open
        // instead of crashing.
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "Instagram have not been installed.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
