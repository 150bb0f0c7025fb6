/*
 * Toggles the puzzle song. If one is playing, it stops and releases the player, resumes background
 * music if music is on and shows the play icon. Otherwise it asks the activity to play the current
 * puzzle's sound again.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PauseClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButton();
        if (activity.playingSong) {
            activity.playingSong = false;
            activity.songPlayer.stop();
            activity.songPlayer.release();
            activity.songPlayer = null;

            if (SoundManager.getInstance().isMusicOn()) {
                activity.bgPlayer.start();
            }

            activity.pauseIcon.setImageResource(R.drawable.play_music_play);
        } else {
            activity.playSound(activity.currentPuzzle.id);
        }
    }
}
