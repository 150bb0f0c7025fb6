package com.qualator.itboy.crazyguess;

import android.view.View;

class ConfirmDismissListener implements View.OnClickListener {
    final AboutDialog owner;

    ConfirmDismissListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButton();
        owner.activity.feedbackAgent.startFeedbackActivity();
        owner.dismiss();
    }
}
