/*
 * Loads a puzzle's song into the activity's shared songPlayer and prepares it, replacing any
 * player already there. In main mode the track is the bundled asset musicN.mp3, otherwise N.mp3
 * from the daily folder on external storage. prepare runs synchronously, and MusicPreparedListener
 * then starts playback.
 */
package com.qualator.itboy.crazyguess;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Environment;

class MusicLoadRunnable implements Runnable {
    final PlayActivity activity;
    private final int trackNumber;

    MusicLoadRunnable(PlayActivity activity, int trackNumber) {
        this.activity = activity;
        this.trackNumber = trackNumber;
    }

    @Override
    public void run() {
        try {
            activity.playingSong = true;
            // The previous player is stopped and released before a new one is made, so the
            // activity holds one song player at a time.
            if(activity.songPlayer != null) {
                activity.songPlayer.stop();
                activity.songPlayer.release();
                activity.songPlayer = null;
            }
            activity.songPlayer = new MediaPlayer();
            if(activity.mainMode) {
                AssetFileDescriptor afd = activity.getAssets().openFd("music" + trackNumber + ".mp3");
                activity.songPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                activity.songPlayer.setDataSource(Environment.getExternalStorageDirectory() +
                        "/CaiNiMei/daily/" + trackNumber + ".mp3");
            }
            activity.songPlayer.setOnPreparedListener(new MusicPreparedListener(this));
            activity.songPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
