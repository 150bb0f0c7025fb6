/*
 * Plays the button sound, opens the feedback screen through the feedback agent of the about
 * dialog's activity, then dismisses the about dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final AboutDialog owner;

    FeedbackClickListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButton();
        owner.activity.feedbackAgent.startFeedbackActivity();
        owner.dismiss();
    }
}
