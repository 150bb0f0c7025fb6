/*
 * Closes the owning ImageDialog when the view it is attached to is tapped.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    private final ImageDialog dialog;

    DismissClickListener(ImageDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
