/*
 * Frees a media player as soon as its playback finishes, so each started sound leaves no player
 * behind.
 */
package com.zentarix.overlay.stickers;

import android.media.MediaPlayer;

class ReleasePlayerListener
implements MediaPlayer.OnCompletionListener {
    final NotificationTask task;

    ReleasePlayerListener(NotificationTask notificationTask) {
        this.task = notificationTask;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
