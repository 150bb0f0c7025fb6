/*
 * First share option: calls the activity's shareWeChat with 0, then closes the options dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ShareFirstOptionListener implements View.OnClickListener
{
    private final ShareOptionsDialog dialog;

    ShareFirstOptionListener(ShareOptionsDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        this.dialog.activity.shareWeChat(0);
        this.dialog.dismiss();
    }
}
