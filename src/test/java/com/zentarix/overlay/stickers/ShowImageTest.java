/*
 * Covers the preview screen that opens after the editor saves. Save must turn the preview file
 * into a numbered image and register it in the media store. It must then post a notification that
 * opens that image, play the notification sound and show a toast. The tests also check that
 * closing the screen deletes an unsaved preview, and that the share buttons send the active file.
 * findMediaUri is checked on known, new and missing files. setUp writes a one-byte preview where
 * the editor would leave it.
 */
package com.zentarix.overlay.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ShowImageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File preview;

    @Before
    public void setUp() throws Exception {
        // Background tasks run inline, so the save work and its notification are done once the
        // main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        preview = new File(Environment.getExternalStorageDirectory(), "Pictures/AOverlay/Aoverlay_preview.jpeg");
        preview.getParentFile().mkdirs();
        Files.write(preview.toPath(), new byte[]{1});
    }

    private ActivityController<ShowImageActivity> open() {
        return Robolectric.buildActivity(ShowImageActivity.class, new Intent().putExtra("IMAGE", preview.getAbsolutePath())).setup();
    }

    @Test
    public void saveMovesPreviewNotifiesWithSoundAndToasts() {
        final MediaPlayer[] player = new MediaPlayer[1];
        // Giving every data source a 100 ms duration lets the shadow player prepare and start
        // instead of erroring.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Captures the player the app creates, since the app keeps no reference the test can
        // reach.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        ShowImageActivity activity = open().get();
        assertEquals(preview, activity.getActiveFile());
        activity.findViewById(R.id.tvSave).performClick();
        // Delivers the work posted by the save, such as the toast and the notification.
        shadowOf(Looper.getMainLooper()).idle();

        File saved = activity.getActiveFile();
        assertFalse(preview.exists());
        assertTrue(saved.exists());
        assertEquals(preview.getParentFile(), saved.getParentFile());
        // The saved name is the word Aoverlay, an underscore, one or more digits and .jpeg, in the
        // preview's own folder; the preview file itself no longer exists.
        assertTrue(saved.getName().matches("Aoverlay_\\d+\\.jpeg"));
        assertEquals("Image saved at " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // The notification is posted with id 1, and its tap intent carries a media URI, not a file
        // path.
        Notification notification = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        Uri opened = shadowOf(notification.contentIntent).getSavedIntent().getData();
        assertEquals("AOverlay", shadowOf(notification).getContentTitle());
        // Resolving that URI back to its _data column proves the notification points at the saved
        // file.
        assertEquals(saved.getAbsolutePath(), dataOf(opened));
        assertEquals(DataSource.toDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                shadowOf(player[0]).getDataSource());
        assertTrue(player[0].isPlaying());
    }

    /**
     * Looks up a media row by the numeric id at the end of the URI and returns its file path, or
     * null when no row has that id.
     */
    private String dataOf(Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data"}, "_id=?", new String[]{uri.getLastPathSegment()}, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void closingRemovesPreviewFile() {
        // Destroying the screen without saving deletes the preview, so stale previews do not pile
        // up in the folder.
        open().destroy();
        assertFalse(preview.exists());
    }

    @Test
    public void shareButtonsSendImageWithStoreLinkPinnedToEachApp() {
        ShowImageActivity activity = open().get();
        // The three pinned buttons and their expected packages share an index: button i must
        // target packages[i].
        int[] buttons = {R.id.imgWhatsapp, R.id.imgInsta, R.id.imgFacebook};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(packages[i], sent.getPackage());
            assertEquals("image/*", sent.getType());
            assertEquals(Uri.fromFile(preview), sent.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.zentarix.overlay.stickers"));
        }
        // The general share button goes through a chooser, and the wrapped intent names no
        // package.
        activity.findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(shared.getPackage());
        assertEquals(Uri.fromFile(preview), shared.getParcelableExtra(Intent.EXTRA_STREAM));

        // With activity resolution checked, the third pinned button finds no app; the toast shows
        // the failure was handled rather than thrown.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.imgFacebook).performClick();
        assertEquals("Facebook have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findMediaUriFindsRegistersOrGivesNull() throws Exception {
        ContentValues values = new ContentValues();
        values.put("_data", preview.getAbsolutePath());
        Uri known = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A file that already has a row returns that row's URI unchanged.
        assertEquals(known, NotificationTask.findMediaUri(context, preview));

        File other = new File(preview.getParentFile(), "other.jpeg");
        Files.write(other.toPath(), new byte[]{1});
        // An existing file with no row gets one inserted, and its _data is the file's path.
        Uri added = NotificationTask.findMediaUri(context, other);
        assertEquals(other.getAbsolutePath(), dataOf(added));

        // A file that does not exist gives null rather than a new row.
        assertNull(NotificationTask.findMediaUri(context, new File(preview.getParentFile(), "missing.jpeg")));
    }
}
