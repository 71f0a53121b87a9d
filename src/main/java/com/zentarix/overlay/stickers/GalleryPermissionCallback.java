package com.zentarix.overlay.stickers;

import android.view.View;

class GalleryPermissionCallback
implements PermissionHelper.PermissionCallback {
    final GallaryActivity activity;

    GalleryPermissionCallback(GallaryActivity gallaryActivity) {
        this.activity = gallaryActivity;
    }

    @Override
    public void onDenied(int requestCode) {
        // Denied: show the permission message and hide the spinner.
        this.activity.permissionText.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onGranted(int requestCode) {
        // Granted: hide the message, show the spinner and start LoadMediaTask.
        this.activity.permissionText.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.new LoadMediaTask().execute();
    }
}
