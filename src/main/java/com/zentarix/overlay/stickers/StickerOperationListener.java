/*
 * Keeps the activity's selectedSticker and colour panel in step with gestures on the StickerView.
 * Adding or double-tapping a sticker makes it the target of colour and alpha edits, and a double
 * tap also opens the panel. A single tap on that same sticker closes the panel. Deletion, drag,
 * zoom and flip need no response here.
 */
package com.zentarix.overlay.stickers;

import android.util.Log;
import android.view.View;

import com.xiaopo.flying.sticker.StickerView;

class StickerOperationListener implements StickerView.OnStickerOperationListener {
    final StickerActivity activity;

    StickerOperationListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerAdded(com.xiaopo.flying.sticker.Sticker sticker) {
        this.activity.selectedSticker = sticker;
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerClicked(com.xiaopo.flying.sticker.Sticker sticker) {
        // This compares references, so a tap on any other sticker leaves both the panel and the
        // selection as they are.
        if (sticker == this.activity.selectedSticker) {
            this.activity.colorLayout.setVisibility(View.GONE);
        }
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerDeleted(com.xiaopo.flying.sticker.Sticker sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerDragFinished(com.xiaopo.flying.sticker.Sticker sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerZoomFinished(com.xiaopo.flying.sticker.Sticker sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerFlipped(com.xiaopo.flying.sticker.Sticker sticker) {
    }

    @Override // com.xiaopo.flying.sticker.StickerView.OnStickerOperationListener
    public void onStickerDoubleTapped(com.xiaopo.flying.sticker.Sticker sticker) {
        Log.e("TAG", "STICKER fliped");
        this.activity.colorLayout.setVisibility(View.VISIBLE);
        // For example, if sticker A was added last and sticker B is then double-tapped, later
        // colour and alpha edits go to B.
        this.activity.selectedSticker = sticker;
    }
}
