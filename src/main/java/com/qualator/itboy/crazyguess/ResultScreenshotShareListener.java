/*
 * Captures the result dialog as a bitmap and opens the share options dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ResultScreenshotShareListener implements View.OnClickListener
{
    private final ResultDialog dialog;

    ResultScreenshotShareListener(ResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        // Enabling the drawing cache lets getDrawingCache return a bitmap of the dialog, which is
        // stored in shareBitmap for the share dialog.
        this.dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        this.dialog.activity.shareBitmap = this.dialog.getWindow().getDecorView().getDrawingCache();
        new ShareOptionsDialog(this.dialog.activity, this.dialog.activity, R.style.myDialogTheme).show();
    }
}
