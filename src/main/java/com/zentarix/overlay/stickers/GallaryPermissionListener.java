/*
 * Switches the gallery screen between its permission message and its loading spinner according to
 * the storage permission result. When permission is granted it also starts a LoadMediaTask on the
 * activity. The request code is not checked, so both branches apply to any result routed here.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

class GallaryPermissionListener implements PermissionHelper.PermissionCallback {
    final GallaryPermissionClickListener clickListener;

    GallaryPermissionListener(GallaryPermissionClickListener galleryPermissionClickListener) {
        this.clickListener = galleryPermissionClickListener;
    }

    @Override // com.zentarix.overlay.stickers.PermissionHelper.PermissionCallback
    public void onGranted(int requestCode) {
        this.clickListener.activity.permissionText.setVisibility(View.GONE);
        this.clickListener.activity.progressBar.setVisibility(View.VISIBLE);
        // LoadMediaTask is an inner class of the activity, so it has to be created through the
        // activity instance.
        this.clickListener.activity.new LoadMediaTask().execute();
    }

    @Override // com.zentarix.overlay.stickers.PermissionHelper.PermissionCallback
    public void onDenied(int requestCode) {
        this.clickListener.activity.permissionText.setVisibility(View.VISIBLE);
        this.clickListener.activity.progressBar.setVisibility(View.GONE);
    }
}
