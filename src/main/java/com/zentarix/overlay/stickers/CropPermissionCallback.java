/*
 * Once storage access is allowed, opens the image picker for the listener's activity with request
 * code 1889; denial does nothing.
 */
package com.zentarix.overlay.stickers;

import com.soundcloud.android.crop.Crop;

class CropPermissionCallback
implements PermissionHelper.PermissionCallback {
    final StoragePermissionClickListener listener;

    CropPermissionCallback(StoragePermissionClickListener storagePermissionClickListener) {
        this.listener = storagePermissionClickListener;
    }

    @Override
    public void onDenied(int requestCode) {
    }

    @Override
    public void onGranted(int requestCode) {
        Crop.pickImage(this.listener.activity, 1889);
    }
}
