/*
 * Second share option: calls the activity's shareWeChat with 1, then closes the options dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ShareSecondOptionListener
        implements View.OnClickListener
{
    private final ShareOptionsDialog dialog;

    ShareSecondOptionListener(ShareOptionsDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.dialog.activity.shareWeChat(1);
        this.dialog.dismiss();
    }
}
