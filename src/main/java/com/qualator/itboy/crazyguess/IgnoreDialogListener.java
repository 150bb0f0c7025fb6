/*
 * A dialog button callback tied to the gift code click listener; its click handler does nothing.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class IgnoreDialogListener implements DialogInterface.OnClickListener {
    final GiftCodeClickListener owner;

    IgnoreDialogListener(GiftCodeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }
}
