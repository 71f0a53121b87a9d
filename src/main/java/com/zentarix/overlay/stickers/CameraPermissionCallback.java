/*
 * Once camera use is allowed, creates an empty image entry in the shared media store and asks a
 * camera app to write its photo there, keeping the entry's Uri on the host's activity.
 */
package com.zentarix.overlay.stickers;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

class CameraPermissionCallback
implements PermissionHelper.PermissionCallback {
    final CameraHost host;

    CameraPermissionCallback(CameraHost cameraHost) {
        this.host = cameraHost;
    }

    /**
     * Denial does nothing, and no capture starts.
     */
    @Override
    public void onDenied(int requestCode) {
    }

    @Override
    public void onGranted(int requestCode) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("title", "" + System.currentTimeMillis());
        // The Uri is stored on the activity before the capture starts; the camera writes into it,
        // and the activity gets the result under code 1888.
        this.host.activity.sourceUri = this.host.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", this.host.activity.sourceUri);
        this.host.activity.startActivityForResult(intent, 1888);
    }
}
