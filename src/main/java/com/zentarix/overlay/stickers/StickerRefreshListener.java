/*
 * Removes every sticker from the canvas, hides the colour panel and resets the committed colour
 * and alpha to white and 255, the same values the activity starts with.
 */
package com.zentarix.overlay.stickers;

import android.graphics.Color;
import android.view.View;

class StickerRefreshListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerRefreshListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.stickerView.removeAllStickers();
        this.activity.stickerView.invalidate();
        this.activity.appliedColor = Color.WHITE;
        this.activity.appliedAlpha = 255;
        this.activity.colorLayout.setVisibility(View.GONE);
    }
}
