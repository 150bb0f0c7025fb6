/*
 * A dialog button callback bound to an about dialog; its click handler does nothing.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final AboutDialog owner;

    CancelDialogListener(AboutDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
