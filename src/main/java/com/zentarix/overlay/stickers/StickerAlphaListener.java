/*
 * Applies the seek bar value as the live alpha of the selected sticker's drawable and shows the
 * number beside the bar. The value stays a preview until StickerDoneListener commits it to
 * appliedAlpha.
 */
package com.zentarix.overlay.stickers;

import android.widget.SeekBar;

class StickerAlphaListener implements SeekBar.OnSeekBarChangeListener {
    final StickerActivity activity;

    StickerAlphaListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.alphaLabel.setText(progress + "");
        this.activity.alpha = progress;
        // Drawable alpha runs from 0 (fully clear) to 255 (opaque), so progress 128 draws the
        // sticker about half transparent. invalidate makes the StickerView redraw with the new
        // value.
        this.activity.selectedSticker.getDrawable().setAlpha(this.activity.alpha);
        this.activity.stickerView.invalidate();
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
