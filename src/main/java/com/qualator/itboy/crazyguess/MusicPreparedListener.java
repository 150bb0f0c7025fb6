/*
 * Once the song is prepared, sizes the circular progress view to the song's duration. It centers
 * the circle on the overlay, with half the pause icon's width as radius, and starts the song. It
 * pauses the background music if music is on, and starts a thread that tracks progress.
 */
package com.qualator.itboy.crazyguess;

import android.media.MediaPlayer;

class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    final MusicLoadRunnable task;

    MusicPreparedListener(MusicLoadRunnable task) {
        this.task = task;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        task.activity.progressView.setMax(task.activity.songPlayer.getDuration());
        task.activity.progressView.setProgress(0);
        task.activity.progressView.setCircle(task.activity.overlayLayout.getWidth() /2, task.activity.overlayLayout.getHeight() / 2, task.activity.pauseIcon.getWidth() / 2);
        task.activity.pauseIcon.setImageResource(R.drawable.play_music_pause);
        task.activity.songPlayer.start();
        if (SoundManager.getInstance().isMusicOn()) {
            task.activity.bgPlayer.pause();
        }

        new Thread(new ProgressUpdateRunnable(this)).start();
    }
}
