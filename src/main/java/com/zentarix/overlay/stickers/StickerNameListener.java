/*
 * Handles a tap on a sticker thumbnail. It counts the pick toward the third-action ad, then adds
 * the named sticker to the canvas, reaching the activity through the CategorySelectListener that
 * created it.
 */
package com.zentarix.overlay.stickers;

import android.util.Log;

class StickerNameListener implements ImageAdapter.ItemClickListener {
    final CategorySelectListener categoryListener;

    StickerNameListener(CategorySelectListener categorySelectListener) {
        this.categoryListener = categorySelectListener;
    }

    @Override // com.zentarix.overlay.stickers.ImageAdapter.ItemClickListener
    public void onItemClick(String name) {
        Log.e("TAG", "name: " + name);
        this.categoryListener.activity.showAdEveryThirdAction();
        this.categoryListener.activity.loadSticker(name);
    }
}
