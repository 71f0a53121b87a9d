/*
 * Shows each sticker category as a tappable thumbnail in a horizontal list and marks the selected
 * one with a frame. The adapter binds the caller's own list, so selection flags that
 * CategoryClickListener changes on those objects show up at the next bind. Each bound thumbnail
 * gets a CategoryClickListener that clears and sets those flags, then reports the tapped position
 * to the OnCategoryClickListener.
 */
package com.zentarix.overlay.stickers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    private Context context;
    /**
     * CategoryClickListener calls this after it has updated the selection flags.
     */
    public OnCategoryClickListener listener;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter and the
     * caller share one list.
     */
    ArrayList<StickerCategory> items = new ArrayList<>();

    interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public CategoryAdapter(Context context, ArrayList<StickerCategory> arrayList, OnCategoryClickListener onCategoryClickListener) {
        this.context = context;
        this.items = arrayList;
        this.listener = onCategoryClickListener;
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createCategoryHolder(viewGroup, viewType);
    }

    public CategoryViewHolder createCategoryHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stub, viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int position) {
        bindCategoryHolder(categoryViewHolder, position);
    }

    public void bindCategoryHolder(CategoryViewHolder categoryViewHolder, int position) {
        // The category name is also a drawable resource name. getIdentifier returns 0 when no
        // drawable has that name.
        categoryViewHolder.imageView.setImageResource(this.context.getResources().getIdentifier(this.items.get(position).getName(), "drawable", this.context.getPackageName()));
        if (this.items.get(position).isSelected()) {
            categoryViewHolder.selectedFrame.setVisibility(View.VISIBLE);
        } else {
            categoryViewHolder.selectedFrame.setVisibility(View.GONE);
        }
        // Each bind creates a new listener that captures this holder and position, so a recycled
        // holder gets the position of its current item.
        categoryViewHolder.imageView.setOnClickListener(new CategoryClickListener(this, categoryViewHolder, position));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public FrameLayout selectedFrame;

        public CategoryViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.imgCategory);
            this.selectedFrame = (FrameLayout) view.findViewById(R.id.layoutFrameSelect);
        }
    }
}
