/*
 * When a gallery cell is tapped, crops that cell's media file to a square and writes the result to
 * a new file in the app's cache.
 */
package com.zentarix.overlay.stickers;

import android.net.Uri;
import android.view.View;

import com.soundcloud.android.crop.Crop;

import java.io.File;

class CropClickListener implements View.OnClickListener {
    final GallaryActivity.GalleryAdapter adapter;
    final int position;

    CropClickListener(GallaryActivity.GalleryAdapter galleryAdapter, int position) {
        this.adapter = galleryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The activity holds the destination Uri, and each tap uses a fresh name ending in the
        // current milliseconds, so earlier crops are not overwritten.
        this.adapter.activity.croppedUri = Uri.fromFile(new File(this.adapter.activity.getCacheDir(), "cropped" + System.currentTimeMillis()));
        Uri source = Uri.fromFile(new File(this.adapter.activity.mediaItems.get(this.position).getPath()));
        Crop.of(source, this.adapter.activity.croppedUri).asSquare().start(this.adapter.activity);
    }
}
