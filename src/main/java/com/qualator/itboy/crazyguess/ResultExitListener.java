/*
 * Closes the activity behind the result dialog when the player confirms the final screen.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ResultExitListener implements View.OnClickListener
{
    private final ResultDialog dialog;

    ResultExitListener(ResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.dialog.activity.finish();
    }
}
