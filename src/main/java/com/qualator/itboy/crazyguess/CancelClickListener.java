/*
 * A dialog button listener whose onClick performs no action of its own.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    CancelClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
