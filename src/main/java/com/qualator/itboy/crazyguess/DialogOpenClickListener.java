/*
 * On click, opens an ImageDialog over the play screen with the myDialogTheme style, passing the
 * activity as both of its first two arguments.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class DialogOpenClickListener implements View.OnClickListener {
    final PlayActivity activity;

    DialogOpenClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new ImageDialog(activity, activity, R.style.myDialogTheme).show();
    }
}
