// Stand-in for the sticker canvas library (not served here): draws stickers over its children,
// reports adds, taps and double taps, and saves the whole view as a JPEG.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private OnStickerOperationListener listener;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Sticker sticker = findSticker(e);
                if (sticker != null && listener != null) {
                    listener.onStickerClicked(sticker);
                }
                return sticker != null;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Sticker sticker = findSticker(e);
                if (sticker != null && listener != null) {
                    listener.onStickerDoubleTapped(sticker);
                }
                return sticker != null;
            }
        });
    }

    /**
     * Only onStickerAdded, onStickerClicked and onStickerDoubleTapped are ever called in this
     * stub, which has no drag, zoom, flip or delete gestures; the real library reports those too.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Placed in the middle of the view at its drawable's own size. */
    public void addSticker(Sticker sticker) {
        Drawable drawable = sticker.getDrawable();
        int left = (getWidth() - drawable.getIntrinsicWidth()) / 2;
        int top = (getHeight() - drawable.getIntrinsicHeight()) / 2;
        drawable.setBounds(left, top, left + drawable.getIntrinsicWidth(), top + drawable.getIntrinsicHeight());
        stickers.add(sticker);
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    public void removeAllStickers() {
        stickers.clear();
        invalidate();
    }

    /** The topmost sticker under the event, or null. */
    private Sticker findSticker(MotionEvent e) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).getDrawable().getBounds().contains((int) e.getX(), (int) e.getY())) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.getDrawable().draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps reach the stickers here; the real view also moves, scales and rotates them
        // under a drag or pinch.
        return gestureDetector.onTouchEvent(event);
    }

    /** Draws the view, its children and then the stickers, and writes it as a JPEG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("StickerView", "save failed: " + file, e);
        }
    }
}
