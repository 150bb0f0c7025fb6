/*
 * Starts the next puzzle from the result dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ResultNextLevelListener implements View.OnClickListener
{
    private final ResultDialog dialog;

    ResultNextLevelListener(ResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        SoundManager.getInstance().playButton();
        // The round is reset before the new puzzle is loaded. Message 101 is then sent to the
        // activity's handler, and the dialog closes last.
        this.dialog.activity.resetRound();
        this.dialog.activity.refreshPuzzle();
        this.dialog.activity.handler.sendEmptyMessage(101);
        this.dialog.dismiss();
    }
}
