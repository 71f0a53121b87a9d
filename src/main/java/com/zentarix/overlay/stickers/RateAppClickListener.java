/*
 * Opens the app's own store listing, first through the store app's market: scheme and, if no app
 * handles that, through the web listing in a browser.
 */
package com.zentarix.overlay.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    RateAppClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            // The listing is keyed by the package name, so it follows whatever package this build
            // is installed as.
            Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The store opens as its own document and leaves no history.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                this.activity.startActivity(intent);
            }
            catch (ActivityNotFoundException activityNotFoundException) {
                // No store app installed: open the store page in a browser
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
            }
        }
        catch (Exception exception) {
            // Any other failure, including having no browser for the fallback, is only logged.
            exception.printStackTrace();
        }
    }
}
