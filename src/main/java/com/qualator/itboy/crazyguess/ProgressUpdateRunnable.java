/*
 * A worker loop that runs every 100 ms while the song plays and the progress arc has not passed
 * 360. Each pass sets the progress view and posts 104 to redraw it; afterwards the loop posts 105.
 */
package com.qualator.itboy.crazyguess;

class ProgressUpdateRunnable implements Runnable {
    final MusicPreparedListener prepared;

    ProgressUpdateRunnable(MusicPreparedListener prepared) {
        this.prepared = prepared;
    }

    @Override
    public void run() {
        try {
            while (prepared.task.activity.progressView.getArcNum() <= 360 && prepared.task.activity.songPlayer.isPlaying()) {
                prepared.task.activity.progressView.setProgress(prepared.task.activity.songPlayer.getCurrentPosition());
                Thread.sleep(100);
                prepared.task.activity.handler.sendEmptyMessage(104);
            }
            prepared.task.activity.handler.sendEmptyMessage(105);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
