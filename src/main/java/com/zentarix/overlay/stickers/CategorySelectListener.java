/*
 * On each category tap, this builds a new ImageAdapter from that category's name and count and
 * swaps it into the activity's sticker strip, replacing the category shown before. Sticker taps in
 * the new strip go to a StickerNameListener.
 */
package com.zentarix.overlay.stickers;

class CategorySelectListener implements CategoryAdapter.OnCategoryClickListener {
    final StickerActivity activity;

    CategorySelectListener(StickerActivity stickerActivity) {
        this.activity = stickerActivity;
    }

    @Override // com.zentarix.overlay.stickers.CategoryAdapter.OnCategoryClickListener
    public void onCategoryClick(int position) {
        this.activity.stickerAdapter = new ImageAdapter(this.activity, this.activity.stickerCategories.get(position).getName(), this.activity.stickerCategories.get(position).getCount(), new StickerNameListener(this));
        this.activity.probsRecycler.setAdapter(this.activity.stickerAdapter);
    }
}
