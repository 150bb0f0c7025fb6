/*
 * Captures the result dialog as a bitmap for sharing, then opens the share options dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class FinalShareClickListener implements View.OnClickListener
{
    private final ResultDialog dialog;

    FinalShareClickListener(ResultDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        // The drawing cache is enabled first so that getDrawingCache builds and returns a bitmap
        // of the decor view. That bitmap is stored in shareBitmap.
        this.dialog.getWindow().getDecorView().setDrawingCacheEnabled(true);
        this.dialog.activity.shareBitmap = this.dialog.getWindow().getDecorView().getDrawingCache();
        new ShareOptionsDialog(this.dialog.activity, this.dialog.activity, R.style.myDialogTheme).show();
    }
}
