/*
 * Feeds a RecyclerView a fixed number of image cells whose pictures are drawable resources found
 * by name, each name being the prefix plus a 1-based index. Tapping a cell passes that same name
 * to the ItemClickListener given at construction, through an ImageClickListener created on each
 * bind.
 */
package com.zentarix.overlay.stickers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageAdapter
extends RecyclerView.Adapter<ImageAdapter.ImageHolder> {
    /**
     * This is the item count reported to the RecyclerView, and nothing here changes it after
     * construction.
     */
    private int count;
    private Context context;
    public ItemClickListener itemClickListener;
    String prefix;

    public ImageAdapter(Context context, String prefix, int count, ItemClickListener itemClickListener) {
        this.context = context;
        this.prefix = prefix;
        this.count = count;
        this.itemClickListener = itemClickListener;
    }

    public ImageHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_stub, parent, false);
        return new ImageHolder(view);
    }

    /**
     * With prefix "st" and position 0, this looks up the drawable "st1"; getIdentifier returns 0
     * when no such drawable exists.
     */
    public void bindHolder(ImageHolder imageHolder, int position) {
        // Drawables are looked up by name: prefix followed by the 1-based position
        imageHolder.image.setImageResource(this.context.getResources().getIdentifier(this.prefix + (position + 1), "drawable", this.context.getPackageName()));
        // A new listener is set on each bind, so a recycled holder reports its current position,
        // not the one it was first bound at.
        imageHolder.image.setOnClickListener(new ImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    @Override
    public void onBindViewHolder(ImageHolder imageHolder, int position) {
        this.bindHolder(imageHolder, position);
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return this.createHolder(viewGroup, viewType);
    }

    public class ImageHolder
    extends RecyclerView.ViewHolder {
        private FrameLayout frame;
        private ImageView image;

        public ImageHolder(View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.imgCategory);
            this.frame = (FrameLayout)view.findViewById(R.id.layoutFrameSelect);
        }
    }

    interface ItemClickListener {
        void onItemClick(String name);
    }

}
