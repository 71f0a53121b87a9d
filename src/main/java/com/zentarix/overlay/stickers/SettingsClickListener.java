/*
 * Opens the settings screen from the gallery; the gallery is not finished, so it stays on the back
 * stack.
 */
package com.zentarix.overlay.stickers;

import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final GallaryActivity activity;

    SettingsClickListener(GallaryActivity gallaryActivity) {
        this.activity = gallaryActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        this.activity.startActivity(intent);
    }
}
