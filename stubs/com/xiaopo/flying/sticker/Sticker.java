// Stand-in for the sticker canvas library (not served here): one sticker on a StickerView.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public abstract class Sticker {
    /** Its bounds are where the sticker stands on the canvas. */
    public abstract Drawable getDrawable();
}
