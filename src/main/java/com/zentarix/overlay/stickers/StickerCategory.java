/*
 * Holds one sticker category: a name that is also a drawable resource name, a sticker count passed
 * to ImageAdapter, and a selected flag that CategoryAdapter draws as a frame.
 */
package com.zentarix.overlay.stickers;

public class StickerCategory {

    private String name = null;
    private boolean selected = false;
    private int count = 0;
    public StickerCategory(String name, int count) {
        this.name = name;
        this.count = count;
        this.selected = false;
    }

    public String getName() {
        return this.name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }
}
