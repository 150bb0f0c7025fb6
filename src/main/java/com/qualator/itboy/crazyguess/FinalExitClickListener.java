/*
 * Ends the activity that hosts the result dialog when its exit button is tapped.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class FinalExitClickListener implements View.OnClickListener
{
    private final ResultDialog dialog;

    FinalExitClickListener(ResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.dialog.activity.finish();
    }
}
