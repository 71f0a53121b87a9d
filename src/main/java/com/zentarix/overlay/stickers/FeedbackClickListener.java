/*
 * Opens a mail composer for feedback from the settings screen, with no recipient filled in and a
 * subject made of the app's name followed by the word feedback.
 */
package com.zentarix.overlay.stickers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    FeedbackClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onClick(View view) {
        // ACTION_SENDTO on a bare mailto: URI matches only apps that handle mail, unlike
        // ACTION_SEND, which any sharing app can take.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, this.activity.getString(R.string.app_name) + " feedback");
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // No mail app installed: the settings screen stays as it is.
            exception.printStackTrace();
        }
    }
}
