/*
 * Makes the on-screen back control on the settings screen act like the system back action by
 * calling onBackPressed.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

class SettingsBackListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsBackListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
