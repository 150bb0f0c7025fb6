/*
 * Scrolls the level path so the current group of five levels sits about two thirds of the way down
 * the scroll view. Groups are counted up from the bottom of the path image in itemSize steps; for
 * progress 12 that is group 2, two items above the bottom.
 */
package com.qualator.itboy.crazyguess;

import android.util.DisplayMetrics;
import android.util.Log;

class ScrollToCurrentRunnable implements Runnable {
    final PathActivity activity;

    ScrollToCurrentRunnable(PathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int currentGroup = GameProgress.getInstance().getProgress() / 5;
        DisplayMetrics  dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int scrollY = activity.pathImage.getHeight() - activity.itemSize * currentGroup - activity.scrollView.getHeight() * 2 /3;
        Log.v("lihua", "post:" + currentGroup + " " + activity.scrollView.getHeight() + " " + scrollY);
        activity.scrollView.scrollTo(0, scrollY);
    }
}
