package com.zentarix.overlay.stickers;

import android.view.View;

class CameraHost implements View.OnClickListener {
    final GallaryActivity activity;

    CameraHost(GallaryActivity gallaryActivity) {
        this.activity = gallaryActivity;
    }

    @Override
    public void onClick(View view) {
        // The camera writes into a new media store row, so both permissions are needed first.
        this.activity.permissionHelper.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101, new CameraPermissionCallback(this));
    }
}
