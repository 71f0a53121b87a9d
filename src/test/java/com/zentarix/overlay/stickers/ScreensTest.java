/*
 * Walks the simpler screens through their navigation: splash timing, the home button with and
 * without a loaded ad, and the settings actions. A final test checks that text views get the app
 * font. Each test builds its activity with Robolectric and reads the next started intent to see
 * where the app went.
 */
package com.zentarix.overlay.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The store path every shared link must end with, built from this app's package id.
     */
    private static final String STORE = "details?id=com.zentarix.overlay.stickers";

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashIgnoresBackAndOpensHomeOneSecondAfterNoAd() {
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // Back is pressed first to show that it neither finishes the splash nor skips the wait.
        splash.onBackPressed();
        // At 900 ms nothing has started yet; after another 200 ms the home screen has, so the
        // hand-off falls between 900 and 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeGoOpensGalleryOrShowsLoadedAdFirst() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.ivGo).performClick();
        assertEquals(GallaryActivity.class.getName(), next(home));
        assertTrue(home.isFinishing());

        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LoadedAd reports itself loaded, so the tap shows the ad once and starts nothing.
        StickerTest.LoadedAd ad = new StickerTest.LoadedAd(home);
        home.interstitialAd = ad;
        home.findViewById(R.id.ivGo).performClick();
        assertEquals(1, ad.shown);
        assertNull(shadowOf(home).getNextStartedActivity());
        // Closing the ad is what finally opens the gallery; without the listener call the user
        // would stay on the home screen.
        new AdClosedListener(home).onAdClosed();
        assertEquals(GallaryActivity.class.getName(), next(home));
    }

    @Test
    public void settingsFromGallerySendsFeedbackSharesRatesAndGoesBack() {
        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class).setup().get();
        gallery.findViewById(R.id.imgSettings).performClick();
        Intent open = shadowOf(gallery).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();

        settings.findViewById(R.id.sendFeedback).performClick();
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The subject is checked with contains because it also carries the feedback suffix after
        // the app name.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("AOverlay"));

        settings.findViewById(R.id.shareApp).performClick();
        // The share click starts a chooser, so the real text intent is read from its EXTRA_INTENT.
        Intent shared = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));

        settings.findViewById(R.id.rateUs).performClick();
        assertEquals(Uri.parse("market://" + STORE), shadowOf(settings).getNextStartedActivity().getData());

        // From here, starting an activity with no resolving app throws ActivityNotFoundException.
        // The feedback tap must swallow it and leave the screen usable for the back arrow.
        shadowOf(settings.getApplication()).checkActivities(true);
        settings.findViewById(R.id.sendFeedback).performClick();
        settings.findViewById(R.id.backArrow).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void textViewsUseTheAppFontFromAssets() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Typeface font = TypefaceCache.loadTypeface("Pacifico.ttf", settings);
        assertNotNull(font);
        // Equality with the cached font shows that the settings text was set from the same asset
        // the cache loads.
        assertEquals(font, ((TextView) settings.findViewById(R.id.rateUs)).getTypeface());
    }
}
