/*
 * Checks two helpers in isolation. The first is PermissionHelper: how it filters permissions
 * already held, asks only for the rest and reports the caller's own request code. The second is
 * TypefaceCache: it must cache only fonts that actually loaded. Each test starts from a fresh
 * plain activity, helper and callback. The callback records every answer in heard, so one string
 * comparison covers both the outcome and the request code passed back.
 */
package com.zentarix.overlay.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * A bare Activity is enough because the helper only needs a host for permission checks and
     * requests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final PermissionHelper helper = new PermissionHelper(activity);
    private final StringBuilder heard = new StringBuilder();
    private final PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onGranted(int requestCode) {
            heard.append("granted ").append(requestCode);
        }

        @Override
        public void onDenied(int requestCode) {
            heard.append("denied ").append(requestCode);
        }
    };

    @Test
    public void permissionsAllHeldAreGrantedWithoutAsking() {
        shadowOf(activity).grantPermissions(READ, WRITE);
        helper.requestPermissions(new String[]{READ, WRITE}, 7, callback);
        assertEquals("granted 7", heard.toString());
        // When everything is already held, the helper answers synchronously and never shows a
        // permission request.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permissionsAlreadyHeldAreNotAskedAgain() {
        shadowOf(activity).grantPermissions(READ);
        helper.requestPermissions(new String[]{READ, WRITE}, 7, callback);
        // Only the missing WRITE is asked for; answering that one grant is enough to report the
        // whole request of READ and WRITE as granted.
        assertArrayEquals(new String[]{WRITE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The platform code 10 differs from the caller's 7, yet the callback gets 7: the helper
        // keeps track of the caller's code itself.
        helper.onRequestPermissionsResult(10, new String[]{WRITE}, new int[]{0});
        assertEquals("granted 7", heard.toString());
    }

    @Test
    public void permissionsPartlyDeniedReportDenied() {
        helper.requestPermissions(new String[]{READ, WRITE}, 7, callback);
        // One denial among the results, {0, -1}, makes the whole request denied.
        helper.onRequestPermissionsResult(10, new String[]{READ, WRITE}, new int[]{0, -1});
        assertEquals("denied 7", heard.toString());
    }

    @Test
    public void permissionResultsForOtherNamesAreIgnored() {
        helper.requestPermissions(new String[]{READ}, 7, callback);
        // A grant for a permission that was never asked for does not count, so READ stays
        // ungranted and the result is denied.
        helper.onRequestPermissionsResult(10, new String[]{WRITE}, new int[]{0});
        assertEquals("denied 7", heard.toString());
    }

    @Test
    public void typefaceIsCachedOnlyOnceLoaded() throws Exception {
        Field cache = TypefaceCache.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Context failsOnce = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            private boolean failed;

            @Override
            public AssetManager getAssets() {
                // The first asset access throws, standing in for assets that are not ready yet;
                // later calls succeed.
                if (!failed) {
                    failed = true;
                    throw new IllegalStateException("assets not ready");
                }
                return super.getAssets();
            }
        };
        // A failed load returns null and is not cached, so the second call retries and succeeds.
        assertNull(TypefaceCache.loadTypeface("Pacifico.ttf", failsOnce));
        assertNotNull(TypefaceCache.loadTypeface("Pacifico.ttf", failsOnce));
        // Once cached, the same instance comes back even with a null context, because the cache
        // answers without touching assets.
        assertSame(TypefaceCache.loadTypeface("Pacifico.ttf", failsOnce), TypefaceCache.loadTypeface("Pacifico.ttf", null));
    }
}
