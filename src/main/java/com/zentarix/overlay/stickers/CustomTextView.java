/*
 * Gives every instance the Pacifico.ttf typeface from TypefaceCache, whichever of the three
 * constructors is used; the font is set after the superclass constructor, so it replaces any
 * typeface from XML attributes.
 */
package com.zentarix.overlay.stickers;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {

    public CustomTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface customFont = TypefaceCache.loadTypeface("Pacifico.ttf", context);
        setTypeface(customFont);
    }

}
