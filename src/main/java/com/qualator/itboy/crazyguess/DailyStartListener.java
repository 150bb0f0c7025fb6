/*
 * Start-button handler that runs the daily check on the home activity reached through the owning
 * DailyClickListener.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class DailyStartListener implements DialogInterface.OnClickListener {

    final DailyClickListener owner;

    DailyStartListener(DailyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A new task is made on every click, since an AsyncTask instance can be executed only
        // once.
        new DailyCheckTask(owner.activity).execute(true);
    }
}
