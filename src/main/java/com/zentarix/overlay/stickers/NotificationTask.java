/*
 * Decodes an image file off the main thread, then, back on the main thread, posts a notification
 * showing that image and plays the default notification sound. Tapping the notification views an
 * image through a media-store Uri that findMediaUri looks up by file path or registers if it is
 * absent. The file passed to execute is the one decoded, while the constructor's path is the one
 * the tap opens, so the two can differ.
 */
package com.zentarix.overlay.stickers;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class NotificationTask
extends AsyncTask<File, Integer, Bitmap> {
    Context context;
    String path;
    String text;

    public NotificationTask(Context context, String text, String path) {
        this.text = text;
        this.context = context;
        this.path = path;
    }

    /**
     * Returns the content Uri of the image row whose _data column equals the file's absolute path;
     * for example, row id 42 gives the images collection Uri with 42 appended. With no match, it
     * inserts a row for an existing file and returns that Uri, and for a missing file it returns
     * null.
     */
    public static Uri findMediaUri(Context context, File file) {
        Uri uri = null;
        String absolutePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "_data=? ", new String[]{absolutePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used.
            int id = cursor.getInt(cursor.getColumnIndex("_id"));
            cursor.close();
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                // Not yet in the media store: register the file
                ContentValues contentValues = new ContentValues();
                contentValues.put("_data", absolutePath);
                uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        }
        return uri;
    }

    @TargetApi(value=Build.VERSION_CODES.JELLY_BEAN)
    protected void showNotification(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        try {
            NotificationManager notificationManager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A null Uri from findMediaUri still yields an intent, just one with no data.
            Intent intent = new Intent("android.intent.action.VIEW", NotificationTask.findMediaUri(this.context, new File(this.path)));
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, 0);
            Notification notification = new Notification.Builder(this.context).setContentTitle(this.context.getResources().getString(R.string.app_name)).setContentText(this.text).setContentIntent(pendingIntent).setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(bitmap).build();
            // Tapping the notification dismisses it.
            notification.flags = Notification.FLAG_AUTO_CANCEL | notification.flags;
            // The fixed id of 1 means each new notification replaces any earlier one posted with
            // that id.
            notificationManager.notify(1, notification);
        }
        catch (Exception exception) {
            // A failure while posting is only logged, and the sound still plays.
            exception.printStackTrace();
        }
        // Play the default notification sound
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(this.context, soundUri);
            // The notification volume applies.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            mediaPlayer.prepare();
            // Once started, the player is released when playback completes; on a failure, at once.
            mediaPlayer.setOnCompletionListener(new ReleasePlayerListener(this));
            mediaPlayer.start();
        }
        catch (IllegalArgumentException illegalArgumentException) {
            illegalArgumentException.printStackTrace();
            mediaPlayer.release();
        }
        catch (SecurityException securityException) {
            securityException.printStackTrace();
            mediaPlayer.release();
        }
        catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
            mediaPlayer.release();
        }
        catch (IOException iOException) {
            iOException.printStackTrace();
            mediaPlayer.release();
        }
    }

    @Override
    protected Bitmap doInBackground(File ... files) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // ARGB_8888 keeps full colour for the large icon; a null result from decodeFile still
        // reaches onPostExecute and is passed on as that icon.
        return BitmapFactory.decodeFile(files[0].getAbsolutePath(), options);
    }

    @Override
    @TargetApi(value=Build.VERSION_CODES.JELLY_BEAN)
    protected void onPostExecute(Bitmap bitmap) {
        // onPostExecute runs on the main thread, so all of the notification and sound work is done
        // there.
        this.showNotification(bitmap);
    }
}
