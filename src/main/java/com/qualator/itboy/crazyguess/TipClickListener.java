/*
 * Hint button for the puzzle. For 100 gold it puts one correct letter into a random unhinted
 * answer slot and locks that slot. letterIndexes holds the answer positions still open to hints,
 * and each hint removes one. Without enough gold it offers to open the shop.
 */
package com.qualator.itboy.crazyguess;

import android.graphics.Color;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.Random;

class TipClickListener implements View.OnClickListener
{
    final PlayActivity activity;

    TipClickListener(PlayActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v) {
        SoundManager.getInstance().playTip();
        MobclickAgent.onEvent(this.activity, "tip");
        // The answer is built by joining the text of every slot. If it already matches the puzzle
        // answer, the tap does nothing.
        String solution = "";
        for (int i = 0; i < this.activity.answerViews.size(); ++i) {
            solution += this.activity.answerViews.get(i).getText().toString();
        }
        if (!solution.equals(this.activity.currentPuzzle.answer)) {
            // spendGold returns true only when the 100 gold were taken, and only then does the
            // displayed balance change.
            if (GameProgress.getInstance().spendGold(100)) {
                MobclickAgent.onEvent(this.activity, "tip_success");
                this.activity.goldView.setText("" + GameProgress.getInstance().getAvailableGold());
                Random random = new Random();
                int k = 0;
                // letterIndexes must not be empty here, because Random.nextInt needs a positive
                // bound.
                int m = random.nextInt(this.activity.letterIndexes.size());
                // For example, with answer ABC and letterIndexes [0, 2], m = 1 gives target
                // position 2 and searchLetter C.
                String searchLetter = "" + this.activity.currentPuzzle.answer.charAt(this.activity.letterIndexes.get(m));
                // take the hint letter back from a slot where it was placed by the player
                while (k < this.activity.answerLength) {
                    // Only clickable slots are matched, so letters locked by earlier hints stay
                    // put. Returning the letter makes its pool tile visible, so the search below
                    // can find it.
                    if (searchLetter.equals(this.activity.answerViews.get(k).getText().toString()) && this.activity.answerViews.get(k).isClickable()) {
                        // If the matched slot is the target slot itself, it is cleared here, and
                        // the next check finds it empty.
                        int n = Integer.parseInt("" + this.activity.answerViews.get(k).getTag());
                        this.activity.letterViews.get(this.activity.answerValues.get(n)).setText(searchLetter);
                        this.activity.letterViews.get(this.activity.answerValues.get(n)).setVisibility(View.VISIBLE);
                        this.activity.answerViews.get(k).setText("");
                        for (int i1 = 0; i1 < this.activity.answerViews.size(); ++i1)
                            this.activity.answerViews.get(i1).setTextColor(Color.WHITE);
                        break;
                    }
                    ++k;
                }
                // free the slot that receives the hint letter
                int j = Integer.parseInt("" + this.activity.answerViews.get(this.activity.letterIndexes.get(m)).getTag());
                // Any other letter in the target slot goes back to its pool tile before the hint
                // overwrites it.
                if (this.activity.answerViews.get(this.activity.letterIndexes.get(m)).getText().toString().length() > 0) {
                    this.activity.letterViews.get(this.activity.answerValues.get(j)).setText(this.activity.answerViews.get(this.activity.letterIndexes.get(m)).getText());
                    this.activity.letterViews.get(this.activity.answerValues.get(j)).setVisibility(View.VISIBLE);
                }
                // move the hint letter from the pool into its slot and lock it
                for (int l = 0; l < this.activity.letterViews.size(); ++l) {
                    // Takes the first pool tile in view showing the hint letter, hides it, and fills
                    // and locks the target slot.
                    if (searchLetter.equals(this.activity.letterViews.get(l).getText().toString()) && this.activity.letterViews.get(l).getVisibility() == View.VISIBLE) {
                        this.activity.letterViews.get(l).setVisibility(View.INVISIBLE);
                        this.activity.answerViews.get(this.activity.letterIndexes.get(m)).setText(searchLetter);
                        this.activity.answerViews.get(this.activity.letterIndexes.get(m)).setClickable(false);
                        this.activity.answerViews.get(this.activity.letterIndexes.get(m)).setBackgroundResource(R.drawable.cell_answer_transparent);
                        // The answer is checked as soon as the hint fills the last empty slot.
                        if (this.activity.isAnswerFilled()) {
                            this.activity.checkAnswer();
                            break;
                        }
                        break;
                    }
                }
                // With an int argument this removes the entry at position m, so the hinted
                // position cannot be picked again. In the example the list becomes [0].
                this.activity.letterIndexes.remove(m);
            } else {
                // Positive button opens the shop; neutral button runs no game code.
                new DialogBuilder(this.activity).setTitle("贴心小提示").setMessage("客官，钱不够鸟~").setPositiveButton("获取金币", new CoinShopOpenListener(this)).setNeutralButton("取消", new CoinDialogCancelListener(this)).create().show();
            }
        }
    }
}
