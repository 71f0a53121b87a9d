/*
 * Commits the preview colour and alpha as the applied pair, reapplies both to the selected
 * sticker, hides the colour panel and counts the tap toward the third-action ad.
 */
package com.zentarix.overlay.stickers;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

class StickerDoneListener implements View.OnClickListener {
    final StickerActivity activity;

    StickerDoneListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.showAdEveryThirdAction();
        this.activity.colorLayout.setVisibility(View.GONE);
        this.activity.appliedColor = this.activity.selectedColor;
        this.activity.appliedAlpha = this.activity.alpha;
        // The applied pair is a single pair on the activity, not one per sticker. A later Cancel
        // on another sticker therefore reverts that sticker to these values as well.
        this.activity.selectedSticker.getDrawable().setColorFilter(new PorterDuffColorFilter(this.activity.appliedColor, PorterDuff.Mode.MULTIPLY));
        this.activity.selectedSticker.getDrawable().setAlpha(this.activity.appliedAlpha);
        this.activity.stickerView.invalidate();
    }
}
