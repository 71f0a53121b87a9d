/*
 * Reports a tap on an image cell as the cell's drawable name, built the same way as in binding:
 * the prefix plus position + 1.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final int position;

    ImageClickListener(ImageAdapter imageAdapter, int position) {
        this.adapter = imageAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.itemClickListener.onItemClick(this.adapter.prefix + (this.position + 1));
    }
}
