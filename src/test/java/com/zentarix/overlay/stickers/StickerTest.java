/*
 * Drives the sticker editor as a user would: choose a category and a sticker, double-tap it to
 * tint and fade it, accept or cancel the change and clear the canvas. It also covers saving a
 * preview and the ad shown on every third action. setUp opens the editor on a one-byte cropped
 * file, passed the way the gallery passes it. LoadedAd is shared with ScreensTest, which uses it
 * to take the loaded-ad branches.
 */
package com.zentarix.overlay.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private StickerActivity activity;

    /** An interstitial that has loaded, so the app's "ad loaded" branches run. */
    static class LoadedAd extends InterstitialAd {
        /**
         * Counts calls to show so tests can check how often the ad appeared without any real ad
         * traffic.
         */
        int shown;

        LoadedAd(Context context) {
            super(context);
        }

        @Override
        public boolean isLoaded() {
            return true;
        }

        @Override
        public void show() {
            shown++;
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs background tasks inline so the category and sticker lists are filled once the main
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File photo = new File(Environment.getExternalStorageDirectory(), "cropped1");
        Files.write(photo.toPath(), new byte[]{1});
        // The image arrives as a file URI string in the IMAGE extra, the same form the gallery
        // sends.
        Intent intent = new Intent().putExtra("IMAGE", Uri.fromFile(photo).toString());
        activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int id, int position) {
        RecyclerView recycler = activity.findViewById(id);
        // Each category and sticker cell exposes its tap target as imgCategory, so one helper
        // serves both strips.
        return recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgCategory);
    }

    /** Taps category, then its sticker, and returns the drawable that the canvas put on. */
    private Drawable addSticker(int category, int sticker) {
        row(R.id.recycleCategories, category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(R.id.recycleProbs, sticker).performClick();
        return activity.selectedSticker.getDrawable();
    }

    private void touch(View view, int action, long time, float x, float y) {
        // Builds a single-pointer event at the given time; the timestamps control whether two taps
        // count as a double tap.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private void doubleTapCanvasMiddle() {
        // Taps at 0, 50, 150 and 200 ms give two short taps 100 ms apart, inside the double-tap
        // window. Both are aimed at the canvas centre, where new stickers land.
        long t = SystemClock.uptimeMillis();
        float middle = activity.stickerView.getWidth() / 2f;
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, t, middle, middle);
        touch(activity.stickerView, MotionEvent.ACTION_UP, t + 50, middle, middle);
        touch(activity.stickerView, MotionEvent.ACTION_DOWN, t + 150, middle, middle);
        touch(activity.stickerView, MotionEvent.ACTION_UP, t + 200, middle, middle);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryFillsStripAndTappedStickerGoesOnCanvasSelected() {
        RecyclerView categories = activity.findViewById(R.id.recycleCategories);
        // Eighteen categories are shown; choosing category 2 fills the sticker strip with six
        // stickers.
        assertEquals(18, categories.getAdapter().getItemCount());
        Drawable sticker = addSticker(2, 3);
        assertEquals(6, activity.stickerAdapter.getItemCount());
        assertTrue(activity.stickerCategories.get(2).isSelected());
        // Sticker 3 of category 2 must come from the calm4 drawable, which pins the mapping from
        // positions to resources.
        assertEquals(R.drawable.calm4, shadowOf(sticker).getCreatedFromResId());
        int middle = activity.stickerView.getWidth() / 2;
        // A new sticker is placed over the canvas centre at its intrinsic width, so it is not
        // scaled on insert.
        assertTrue(sticker.getBounds().contains(middle, middle));
        assertEquals(sticker.getIntrinsicWidth(), sticker.getBounds().width());
    }

    @Test
    public void doubleTappedStickerIsTintedAndFadedDoneKeepsCancelRestoresRefreshClears() {
        Drawable sticker = addSticker(0, 0);
        doubleTapCanvasMiddle();
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());

        View picker = activity.findViewById(R.id.picker);
        // The picker is split into 13 equal cells; an x of 2.5 cells hits the middle of the third
        // cell, index 2.
        float cell = picker.getWidth() / 13f;
        touch(picker, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), cell * 2.5f, 5);
        int green = Color.parseColor("#b8c847");
        // The chosen color is applied as a MULTIPLY filter, so it tints the sticker rather than
        // replacing its pixels.
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY), sticker.getColorFilter());
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(100);
        // Seek progress maps straight to drawable alpha: 100 gives alpha 100.
        assertEquals(100, sticker.getAlpha());
        activity.findViewById(R.id.imageViewDone).performClick();
        assertEquals(View.GONE, activity.colorLayout.getVisibility());

        doubleTapCanvasMiddle();
        // The second edit picks cell index 1 and progress 30, then cancels; the sticker must
        // return to the color and alpha accepted before.
        touch(picker, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis(), cell * 1.5f, 5);
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(30);
        activity.findViewById(R.id.imageViewCancel).performClick();
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY), sticker.getColorFilter());
        assertEquals(100, sticker.getAlpha());
        doubleTapCanvasMiddle();
        ((SeekBar) activity.findViewById(R.id.seekBar)).setProgress(60);
        activity.findViewById(R.id.imageViewDone).performClick();
        assertEquals(new PorterDuffColorFilter(green, PorterDuff.Mode.MULTIPLY), sticker.getColorFilter());
        assertEquals(60, sticker.getAlpha());

        // Refresh clears the canvas; with no sticker selected, a double tap hits nothing and the
        // color panel stays hidden.
        activity.findViewById(R.id.imageViewRefresh).performClick();
        activity.selectedSticker = null;
        doubleTapCanvasMiddle();
        assertNull(activity.selectedSticker);
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
    }

    @Test
    public void saveRendersPreviewFileAndOpensPreview() {
        addSticker(4, 0);
        activity.findViewById(R.id.imageViewSave).performClick();

        File preview = new File(Environment.getExternalStorageDirectory(), "Pictures/AOverlay/Aoverlay_preview.jpeg");
        // Saving writes a non-empty preview JPEG into the app's pictures folder and opens the
        // preview screen with its absolute path.
        assertTrue(preview.length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(preview.getAbsolutePath(), next.getStringExtra("IMAGE"));
    }

    @Test
    public void everyThirdActionShowsLoadedAdAndDropsPendingSave() {
        LoadedAd ad = new LoadedAd(activity);
        activity.interstitialAd = ad;
        // pendingSave is set first so the test can see that showing the ad clears a save that was
        // waiting.
        activity.pendingSave = true;
        activity.showAdEveryThirdAction();
        activity.showAdEveryThirdAction();
        // The first two calls only advance the count: no ad is shown and the pending save
        // survives.
        assertEquals(0, ad.shown);
        assertTrue(activity.pendingSave);
        activity.showAdEveryThirdAction();
        // The third call shows the loaded ad once and drops the pending save.
        assertEquals(1, ad.shown);
        assertFalse(activity.pendingSave);
    }
}
