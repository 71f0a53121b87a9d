/*
 * Makes the image screen's on-screen back control act like the system back action by calling
 * onBackPressed.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

class ShowImageBackListener implements View.OnClickListener {
    final ShowImageActivity activity;

    ShowImageBackListener(ShowImageActivity showImageActivity) {
        this.activity = showImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
