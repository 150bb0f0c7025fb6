/*
 * A dialog button listener that finishes the home activity when clicked.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    ExitClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

}
