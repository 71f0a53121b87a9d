package com.zentarix.overlay.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

class StickerCancelListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerCancelListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Counts toward the third-action ad. It then puts the last committed colour and alpha back
        // on the selected sticker and in the preview pair, discarding the preview.
        this.activity.showAdEveryThirdAction();
        this.activity.colorLayout.setVisibility(View.GONE);
        this.activity.selectedColor = this.activity.appliedColor;
        this.activity.alpha = this.activity.appliedAlpha;
        this.activity.selectedSticker.getDrawable().setColorFilter(new PorterDuffColorFilter(this.activity.appliedColor, PorterDuff.Mode.MULTIPLY));
        this.activity.selectedSticker.getDrawable().setAlpha(this.activity.appliedAlpha);
        this.activity.stickerView.invalidate();
    }
}
