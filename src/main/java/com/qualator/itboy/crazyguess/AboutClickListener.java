/*
 * Opens the about dialog from a home-screen view click, playing the shared button sound before
 * showing it.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class AboutClickListener implements View.OnClickListener {

    final HomeActivity activity;

    AboutClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playButton();
        // The activity is passed both as the owning HomeActivity and as the Context the dialog is
        // built on, with the DialogStyle theme.
        new AboutDialog(activity, activity, R.style.DialogStyle).show();
    }
}
