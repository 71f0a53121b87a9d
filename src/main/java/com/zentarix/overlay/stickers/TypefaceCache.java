/*
 * Loads typefaces from app assets and keeps each one in a static map keyed by asset path. Repeat
 * calls for the same path, from any caller, return the same object.
 */
package com.zentarix.overlay.stickers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class TypefaceCache {
    private static HashMap<String,Typeface> cache = new HashMap<>();

    public static Typeface loadTypeface(String assetPath, Context context) {
        Typeface loadedTypeface = cache.get(assetPath);
        if (loadedTypeface == null) {
            try {
                loadedTypeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                cache.put(assetPath, loadedTypeface);
            } catch (Exception e) {
                // A failed load returns null and caches nothing, so a later call for that path
                // tries again.
                return loadedTypeface;
            }
        }
        return loadedTypeface;
    }
}
