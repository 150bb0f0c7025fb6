/*
 * Handles the bomb button on the play screen: for 50 gold it clears up to two letter tiles whose
 * characters are not in the current answer. Each use is counted on the activity and capped per
 * puzzle. Every click plays the bomb sound and logs an analytics event. The gold is spent through
 * GameProgress and the gold label is refreshed. If the spend fails, a dialog offers a way to get
 * gold.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.Random;

class BombClickListener implements View.OnClickListener {
    final PlayActivity activity;

    BombClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playBomb();
        MobclickAgent.onEvent(activity, "bomb");
        // The cap is (24 - answerLength) / 2 uses, two removals each, over the 24 tiles; for a
        // 4-character answer that is (24 - 4) / 2 = 10 uses.
        if (activity.bombCount < (24 - activity.answerLength) / 2) {
            if(GameProgress.getInstance().spendGold(50)) {
                MobclickAgent.onEvent(activity, "bomb_success");
                activity.goldView.setText("" + GameProgress.getInstance().getAvailableGold());
                // Builds a random order of the 24 tile offsets by swapping each position with a
                // random one, so the cleared tiles are scattered across the board.
                int offsets[] = new int[24];
                for (int i = 0; i < 24; i++) {
                    offsets[i] = i;
                }

                Random random = new Random();

                for (int i = 0; i < 24; i ++) {
                    int temp = random.nextInt(24);

                    int a = offsets[i];
                    offsets[i] = offsets[temp];
                    offsets[temp] = a;
                }

                int cnt = 0;
                for (int i = 0; i < 24; i++) {
                    if(cnt < 2) {
                        // Tiles with no text, whether already moved into the answer or already
                        // bombed, are skipped, and only tiles whose character is absent from the
                        // answer are cleared.
                        if (activity.letterViews.get(offsets[i]).getText().toString().length() > 0) {
                            if (!activity.currentPuzzle.answer.contains("" + activity.shuffledChars[offsets[i]])) {
                                activity.letterViews.get(offsets[i]).setText("");
                                activity.letterViews.get(offsets[i]).setVisibility(View.INVISIBLE);
                                cnt++;
                            }
                        }
                    } else {
                        break;
                    }
                }
                activity.bombCount ++;
            } else {
                new DialogBuilder(activity).setTitle("贴心小提示").setMessage("客官，钱不够鸟~")
                        .setPositiveButton("获取金币", new FullScreenDialogListener(this))
                        .setNeutralButton("取消", new EmptyDialogListener(this))
                        .create().show();
            }
        } else {
            Toast.makeText(activity, "噢噢，不用再用炸弹了哦~", Toast.LENGTH_SHORT).show();
        }
    }
}
