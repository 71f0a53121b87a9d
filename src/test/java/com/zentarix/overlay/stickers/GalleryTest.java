/*
 * Drives the gallery screen end to end against a real media provider. setUp registers five image
 * rows, and each test opens the screen with chosen permissions. Each path is then followed:
 * listing, the permission retry, a grid tap, a picked photo and a camera shot. Each of the last
 * three must reach a square crop and then the sticker editor. finishCrop plays the crop screen's
 * part, so the test can check which intent the app starts afterwards.
 */
package com.zentarix.overlay.stickers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.providers.media.MediaProvider;
import com.google.common.io.ByteStreams;
import com.soundcloud.android.crop.Crop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private File pictures;

    @Before
    public void setUp() throws Exception {
        // Runs AsyncTask background work inline on the calling thread, so the image load has
        // finished by the time the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // The folder the app uses for its own output; rows placed here mirror what the app would
        // later see on disk.
        pictures = new File(Environment.getExternalStorageDirectory(), "Pictures/AOverlay");
        pictures.mkdirs();
        // Rows are inserted in this order, so the ids run 1 to 5; the camera test relies on the
        // next new row getting id 6. zebra has a row but no file, and Aoverlay_preview is the
        // app's own preview name.
        addImage("apple", true);
        addImage("cherry", true);
        addImage("zebra", false);
        addImage("Banana", true);
        addImage("Aoverlay_preview", true);
    }

    /** Adds a media store row for title.jpeg (Aoverlay_preview gets .jpeg as the app names it). */
    private void addImage(String title, boolean onDisk) throws Exception {
        File file = new File(pictures, title + ".jpeg");
        // Writing one byte is enough for the file to exist; rows added with onDisk false point at
        // a path with no file behind it.
        if (onDisk) {
            Files.write(file.toPath(), new byte[]{1});
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Grants permissions before the activity is built, so its first permission check already sees
     * them; the idle then delivers the loaded list.
     */
    private GallaryActivity openGallery(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        GallaryActivity activity = Robolectric.buildActivity(GallaryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Joins the loaded item names with spaces, so the order can be checked with one string
     * comparison.
     */
    private String titles(GallaryActivity activity) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < activity.mediaItems.size(); i++) {
            names.append(activity.mediaItems.get(i).getName()).append(' ');
        }
        return names.toString().trim();
    }

    /** Hands the crop back as done and returns the editor intent that follows. */
    private Intent finishCrop(GallaryActivity activity) {
        // The crop must be the next result-expecting launch; its request code is checked before
        // the result is faked.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        // RESULT_OK with an empty intent is enough for the app to move on to the editor.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void grantedListsExistingImagesInDescendingNameOrderInThreeColumns() {
        GallaryActivity activity = openGallery(READ);
        RecyclerView recycler = activity.findViewById(R.id.recycler);

        // Only the three files that exist are listed: zebra has no file, and the preview image is
        // left out. The order is descending by name, ignoring case. A plain ASCII sort would put
        // Banana after apple, because capital letters sort first.
        assertEquals("cherry Banana apple", titles(activity));
        assertEquals(3, recycler.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, recycler.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void deniedShowsPermissionTextWhoseTapAsksAgain() {
        GallaryActivity activity = openGallery();
        // With nothing granted, opening the screen asks for read access at once.
        assertEquals(READ, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Code 10 is the platform request code used for the helper's requests in these tests; -1
        // marks the permission as denied.
        activity.onRequestPermissionsResult(10, new String[]{READ}, new int[]{-1});
        assertEquals(View.VISIBLE, activity.permissionText.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The tap on the permission text asks again; the grant (0) that follows loads the grid and
        // hides the text.
        activity.permissionText.performClick();
        activity.onRequestPermissionsResult(10, new String[]{READ}, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.permissionText.getVisibility());
        assertEquals("cherry Banana apple", titles(activity));

        // Back does not just close the gallery: it starts the home screen and finishes this one.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappedCellIsCroppedSquareIntoCacheThenEdited() {
        GallaryActivity activity = openGallery(READ);
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Position 1 is Banana in the order cherry, Banana, apple, so the crop must receive
        // Banana.jpeg.
        recycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.photo).performClick();

        Intent crop = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Uri.fromFile(new File(pictures, "Banana.jpeg")), crop.getData());
        // An aspect of 1 by 1 forces a square crop.
        assertEquals(1, crop.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.getIntExtra("aspect_y", 0));
        Intent editor = finishCrop(activity);
        assertEquals(StickerActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(activity.croppedUri.toString(), editor.getStringExtra("IMAGE"));
        // The cropped output goes under the app cache in a path starting with cropped, and the
        // editor receives that URI as a string extra named IMAGE.
        assertTrue(activity.croppedUri.getPath().startsWith(new File(activity.getCacheDir(), "cropped").getPath()));
    }

    @Test
    public void pickedPhotoIsCroppedThenEdited() {
        GallaryActivity activity = openGallery(READ, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.imgGallary).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // 1889 is the request code of the system picker launch, and 1888 that of the camera launch
        // below.
        assertEquals(1889, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.fromFile(new File(pictures, "apple.jpeg"));
        // The picked URI is passed on to the crop unchanged as its data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));

        assertEquals(picked, shadowOf(activity).peekNextStartedActivityForResult().intent.getData());
        assertEquals(StickerActivity.class.getName(), finishCrop(activity).getComponent().getClassName());
    }

    @Test
    public void cameraShotGoesIntoNewMediaRowThenIsCroppedAndEdited() throws Exception {
        GallaryActivity activity = openGallery(READ);
        // Tapping the camera asks for CAMERA first; answering {0, 0} grants both requested
        // permissions, in order.
        activity.findViewById(R.id.imgCamera).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        activity.onRequestPermissionsResult(10, asked, new int[]{0, 0});

        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1888, shot.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is told to write into a new media row; five rows exist from setUp, so the new
        // one is row 6.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "6"), output);
        ContentResolver resolver = activity.getContentResolver();
        // Arbitrary bytes written through the output URI, as a camera app would write them.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 7, 8, 9};
        try (OutputStream camera = resolver.openOutputStream(output)) {
            camera.write(photo);
        }
        // The camera returns no data intent, so the app must crop the output URI it created, not
        // anything taken from the result.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);

        Uri cropped = shadowOf(activity).peekNextStartedActivityForResult().intent.getData();
        assertEquals(output, cropped);
        try (InputStream in = resolver.openInputStream(cropped)) {
            assertArrayEquals(photo, ByteStreams.toByteArray(in));
        }
        // The new row's file must sit directly in DCIM under external storage and hold exactly the
        // bytes the camera wrote.
        try (Cursor row = resolver.query(cropped, new String[]{"_data", "_display_name"}, null, null, null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            File file = new File(row.getString(0));
            assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM"), file.getParentFile());
            assertArrayEquals(photo, Files.readAllBytes(file.toPath()));
        }
        assertEquals(StickerActivity.class.getName(), finishCrop(activity).getComponent().getClassName());
    }
}
