/*
 * Handles a tap on a category thumbnail. It makes the tapped category the only selected one and
 * passes its position on to the adapter's listener.
 */
package com.zentarix.overlay.stickers;

import android.view.View;

import java.util.Iterator;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final CategoryAdapter.CategoryViewHolder holder;
    final int position;

    CategoryClickListener(CategoryAdapter categoryAdapter, CategoryAdapter.CategoryViewHolder categoryViewHolder, int position) {
        this.adapter = categoryAdapter;
        this.holder = categoryViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Single selection: every flag is cleared and notifyDataSetChanged() is called before the tapped item is
        // flagged.
        Iterator<StickerCategory> it = this.adapter.items.iterator();
        while (it.hasNext()) {
            it.next().setSelected(false);
        }
        this.adapter.notifyDataSetChanged();
        // notifyDataSetChanged only schedules a rebind, so the frame is shown here at once. The
        // flag set on the next line makes the rebind keep it. For example, tapping position 2
        // while position 0 is selected leaves only item 2 flagged and framed.
        this.holder.selectedFrame.setVisibility(View.VISIBLE);
        this.adapter.items.get(this.position).setSelected(true);
        this.adapter.listener.onCategoryClick(this.position);
    }
}
