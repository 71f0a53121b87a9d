/*
 * On a tap, asks for read and write storage access with request code 101; once both are granted,
 * CropPermissionCallback opens the image picker.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

class StoragePermissionClickListener implements View.OnClickListener {
    final GallaryActivity activity;

    StoragePermissionClickListener(GallaryActivity gallaryActivity) {
        this.activity = gallaryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.permissionHelper.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101, new CropPermissionCallback(this));
    }
}
