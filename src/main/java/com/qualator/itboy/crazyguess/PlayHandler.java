/*
 * Drives the play screen's UI on the handler's thread through numbered messages and the tile
 * reveal chain. Message 101 disables the bomb, tip and help buttons and starts showNextTile, whose
 * animation end reveals the next tile until enableTiles restores the buttons. 102 and 103 flash
 * the answer red and white. 104 and 105 redraw and finish song progress posted from a worker
 * thread. 106 grants purchased gold. All state lives on the shared PlayActivity.
 */
package com.qualator.itboy.crazyguess;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

class PlayHandler extends Handler {
    final PlayActivity activity;

    PlayHandler(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the tile at tileIndex with its shuffled character and tags it with that index for
     * TileClickListener. tileIndex advances afterwards, so callers must check that it is below the
     * tile count first.
     */
    final void showNextTile() {
        TextView tile = activity.letterViews.get(activity.tileIndex);
        tile.setVisibility(View.VISIBLE);
        tile.setText("" + activity.shuffledChars[activity.tileIndex]);
        tile.setTag(activity.tileIndex);
        // Each tile gets a fresh animation with its own end listener, which carries the chain on.
        activity.animation = AnimationUtils.loadAnimation(activity, R.anim.cell);
        activity.animation.setAnimationListener(new AnimationEndListener(this));
        tile.startAnimation(activity.animation);
        activity.tileIndex++;
    }

    final void enableTiles() {
        activity.bombButton.setClickable(true);
        activity.tipButton.setClickable(true);
        activity.helpButton.setClickable(true);
        for (int i = 0; i < activity.letterViews.size(); i++) {
            // Every tile gets a new click listener only here, after the reveal finishes.
            activity.letterViews.get(i).setOnClickListener(new TileClickListener(this));
        }
        // Captures the window's drawn view as shareBitmap once the board is complete.
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        activity.shareBitmap = activity.getWindow().getDecorView().getDrawingCache();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                // Type 2 puzzles play their song; the others play the cell sound.
                if (activity.currentPuzzle.type == 2) {
                    activity.playSound(activity.currentPuzzle.id);
                } else {
                    SoundManager.getInstance().playCell();
                }
                activity.bombButton.setClickable(false);
                activity.tipButton.setClickable(false);
                activity.helpButton.setClickable(false);
                showNextTile();
                break;
            case 102:
                for (int i = 0; i < activity.answerViews.size(); i++) {
                    activity.answerViews.get(i).setTextColor(Color.RED);
                }
                // flashCount counts both red and white steps, and red is followed by white only
                // while it is below 5. Starting from 0, the answer turns red three times and ends
                // red.
                activity.flashCount++;
                if (activity.flashCount < 5) {
                    activity.handler.sendEmptyMessageDelayed(103, 120);
                }
                break;
            case 103:
                for (int i = 0; i < activity.answerViews.size(); i++) {
                    activity.answerViews.get(i).setTextColor(Color.WHITE);
                }
                activity.flashCount++;
                activity.handler.sendEmptyMessageDelayed(102, 120);
                break;
            case 104:
                // The player is read only while a song is flagged as playing, because the pause
                // button releases and nulls it after clearing the flag.
                if (activity.playingSong) {
                    activity.progressView.setProgress(activity.songPlayer.getCurrentPosition());
                    activity.progressView.invalidate();
                }
                break;
            case 105:
                // Sent when the progress thread ends: marks the song stopped, resumes background
                // music if music is on and restores the play icon.
                activity.playingSong = false;
                if (SoundManager.getInstance().isMusicOn()) {
                    activity.bgPlayer.start();
                }
                activity.pauseIcon.setImageResource(R.drawable.play_music_play);
                break;
            case 106:
                // obj is the pay code string from PurchaseListener. Each known code adds a fixed
                // gold amount, and the three largest also call markAdWatched. An unmatched code
                // adds nothing, but the gold label is still refreshed.
                String paycode = (String) msg.obj;
                SoundManager.getInstance().playReward();
                if (paycode.equals("PAYCODE_01")) {
                    GameProgress.getInstance().addGold(200);
                    MobclickAgent.onEvent(activity, "gold_2");
                } else if (paycode.equals("PAYCODE_02")) {
                    GameProgress.getInstance().addGold(600);
                    MobclickAgent.onEvent(activity, "gold_5");
                } else if (paycode.equals("PAYCODE_03")) {
                    GameProgress.getInstance().addGold(1500);
                    GameProgress.getInstance().markAdWatched();
                    MobclickAgent.onEvent(activity, "gold_10");
                } else if (paycode.equals("PAYCODE_04")) {
                    GameProgress.getInstance().addGold(3500);
                    GameProgress.getInstance().markAdWatched();
                    MobclickAgent.onEvent(activity, "gold_20");
                } else if (paycode.equals("PAYCODE_05")) {
                    GameProgress.getInstance().addGold(6000);
                    GameProgress.getInstance().markAdWatched();
                    MobclickAgent.onEvent(activity, "gold_30");
                }
                activity.goldView.setText("" + GameProgress.getInstance().getAvailableGold());

                break;
        }
    }
}
