/*
 * Plays the button sound and opens the share options dialog. It takes no new screenshot, so
 * shareBitmap keeps whatever value it already holds.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ResultShareClickListener implements View.OnClickListener
{
    private final ResultDialog dialog;

    ResultShareClickListener(ResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        SoundManager.getInstance().playButton();
        new ShareOptionsDialog(this.dialog.activity, this.dialog.activity, R.style.myDialogTheme).show();
    }
}
