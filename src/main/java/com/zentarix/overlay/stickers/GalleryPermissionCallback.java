package com.zentarix.overlay.stickers;

class GalleryPermissionCallback
implements PermissionHelper.PermissionCallback {
    final GallaryActivity activity;

    GalleryPermissionCallback(GallaryActivity gallaryActivity) {
        this.activity = gallaryActivity;
    }

    @Override
    public void onDenied(int requestCode) {
        // Denied: show the permission message and hide the spinner (0 is VISIBLE, 8 is GONE).
        this.activity.permissionText.setVisibility(0);
        this.activity.progressBar.setVisibility(8);
    }

    @Override
    public void onGranted(int requestCode) {
        // Granted: hide the message, show the spinner and start LoadMediaTask.
        this.activity.permissionText.setVisibility(8);
        this.activity.progressBar.setVisibility(0);
        this.activity.new LoadMediaTask().execute();
    }
}
