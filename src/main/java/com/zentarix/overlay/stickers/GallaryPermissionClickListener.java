/*
 * On tap, this asks for read access to external storage with request code 101. The result goes to
 * a GallaryPermissionListener, which reaches the activity back through this listener.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

class GallaryPermissionClickListener implements View.OnClickListener {
    final GallaryActivity activity;

    GallaryPermissionClickListener(GallaryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.permissionHelper.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 101, new GallaryPermissionListener(this));
    }
}
