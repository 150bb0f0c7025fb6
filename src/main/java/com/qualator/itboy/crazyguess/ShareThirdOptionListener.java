/*
 * Third share option: calls the activity's shareResult, then closes the options dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ShareThirdOptionListener
        implements View.OnClickListener
{
    private final ShareOptionsDialog dialog;

    ShareThirdOptionListener(ShareOptionsDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.dialog.activity.shareResult();
        this.dialog.dismiss();
    }
}
