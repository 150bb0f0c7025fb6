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
            activity.playingEffect = true;
            if(activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }
            activity.effectPlayer = new MediaPlayer();
            if(activity.mainMode) {
                AssetFileDescriptor afd = activity.getAssets().openFd("music" + trackNumber + ".mp3");
                activity.effectPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
            } else {
                activity.effectPlayer.setDataSource(Environment.getExternalStorageDirectory() +
                        "/CaiNiMei/daily/" + trackNumber + ".mp3");
            }
            activity.effectPlayer.setOnPreparedListener(new MusicPreparedListener(this));
            activity.effectPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
