/*
 * Shares a plain-text store link for this app, built from the running package name, through a
 * system chooser.
 */
package com.zentarix.overlay.stickers;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    ShareClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        // The chooser makes the user pick a target each time instead of falling through to a
        // default sharing app.
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
