package com.zentarix.overlay.stickers;

import android.net.Uri;
import android.view.View;

import com.soundcloud.android.crop.Crop;

import java.io.File;

class CropClickListener implements View.OnClickListener {
    final GallaryActivity.GalleryAdapter item;
    final int position;

    CropClickListener(GallaryActivity.GalleryAdapter galleryAdapter, int position) {
        this.item = galleryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A time-stamped name gives each crop its own cache file; croppedUri is kept on the
        // activity so the crop result can be read from it.
        this.item.activity.croppedUri = Uri.fromFile(new File(this.item.activity.getCacheDir(), "cropped" + System.currentTimeMillis()));
        Uri source = Uri.fromFile(new File(this.item.activity.mediaItems.get(this.position).getPath()));
        // asSquare fixes the crop to a 1:1 aspect ratio.
        Crop.of(source, this.item.activity.croppedUri).asSquare().start(this.item.activity);
    }
}
