/*
 * Plays the button sound and opens PathActivity from a home-screen click, leaving the home
 * activity running beneath it.
 */
package com.qualator.itboy.crazyguess;

import android.content.Intent;
import android.view.View;

class PathClickListener implements View.OnClickListener {

    final HomeActivity activity;

    PathClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playButton();
        Intent intent = new Intent(activity, PathActivity.class);
        activity.startActivity(intent);
    }
}
