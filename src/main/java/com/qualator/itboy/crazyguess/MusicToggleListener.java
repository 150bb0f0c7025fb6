package com.qualator.itboy.crazyguess;

import android.view.View;

/**
 * Toggles background music from a home-screen click, keeping the activity's player, the
 * SoundManager music flag and the sound icon in step.
 */
class MusicToggleListener implements View.OnClickListener {

    final HomeActivity activity;

    MusicToggleListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The button sound plays before the check, so it is heard whichever way the music is
        // switched.
        SoundManager.getInstance().playButton();
        if (SoundManager.getInstance().isMusicOn()) {
            activity.music.pause();
            SoundManager.getInstance().setMusicOn(false);
            activity.soundIcon.setImageResource(R.drawable.button_mute);
        } else {
            activity.music.start();
            SoundManager.getInstance().setMusicOn(true);
            activity.soundIcon.setImageResource(R.drawable.button_sound);
        }
    }
}
