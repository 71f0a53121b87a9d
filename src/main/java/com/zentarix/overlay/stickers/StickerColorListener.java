package com.zentarix.overlay.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.Log;

class StickerColorListener implements uz.shift.colorpicker.c {
    final StickerActivity activity;

    StickerColorListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // uz.shift.colorpicker.c
    public void a(int color) {
        Log.d("TAG", "Selected color " + Integer.toHexString(color));
        try {
            this.activity.selectedColor = color;
            this.activity.selectedSticker.d().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            this.activity.stickerView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
