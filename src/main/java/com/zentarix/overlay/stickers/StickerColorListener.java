/*
 * Tints the selected sticker live as the user picks a palette colour. The colour is kept as the
 * preview until Done commits it or Cancel discards it.
 */
package com.zentarix.overlay.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;

class StickerColorListener implements uz.shift.colorpicker.OnColorChangedListener {
    final StickerActivity activity;

    StickerColorListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // uz.shift.colorpicker.OnColorChangedListener
    public void onColorChanged(int color) {
        Log.d("TAG", "Selected color " + Integer.toHexString(color));
        try {
            this.activity.selectedColor = color;
            // MULTIPLY scales each pixel by the colour, so white leaves the sticker unchanged and
            // black turns it black. If no sticker is selected, the exception is caught and logged,
            // and selectedColor keeps the new value.
            this.activity.selectedSticker.getDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            this.activity.stickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
