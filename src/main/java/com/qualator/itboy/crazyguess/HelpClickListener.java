/*
 * Help button handler that plays the button sound, logs a help analytics event, and opens the
 * share options dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class HelpClickListener implements View.OnClickListener
{
    private final PlayActivity activity;

    HelpClickListener(PlayActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        SoundManager.getInstance().playButton();
        MobclickAgent.onEvent(this.activity, "help");
        new ShareOptionsDialog(this.activity, this.activity, R.style.myDialogTheme).show();
    }
}
