// Stand-in for the sticker canvas library (not served here): a sticker that draws one drawable.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    /** Mutated, so a tint or alpha set on this sticker stays off other uses of the same art. */
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
