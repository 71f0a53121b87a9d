package com.zentarix.overlay.stickers;

import android.util.Log;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Tracks which sticker the colour panel edits.
 */
class StickerOperationListener implements StickerView.b {
    final StickerActivity activity;

    StickerOperationListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void a(com.xiaopo.flying.sticker.d sticker) {
        this.activity.selectedSticker = sticker;
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void b(com.xiaopo.flying.sticker.d sticker) {
        if (sticker == this.activity.selectedSticker) {
            this.activity.colorLayout.setVisibility(View.GONE);
        }
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void c(com.xiaopo.flying.sticker.d sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void d(com.xiaopo.flying.sticker.d sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void e(com.xiaopo.flying.sticker.d sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void f(com.xiaopo.flying.sticker.d sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.b
    public void g(com.xiaopo.flying.sticker.d sticker) {
        Log.e("TAG", "STICKER fliped");
        this.activity.colorLayout.setVisibility(View.VISIBLE);
        this.activity.selectedSticker = sticker;
    }
}
