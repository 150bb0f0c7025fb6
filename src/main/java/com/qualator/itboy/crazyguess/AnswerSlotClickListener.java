/*
 * Moves a letter from a tapped answer slot back into the letter pool. The slot's tag gives an
 * index into the activity's answerValues, and that value selects the letterViews tile that takes
 * the letter back. The tile is made visible and the slot is cleared.
 */
package com.qualator.itboy.crazyguess;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class AnswerSlotClickListener implements View.OnClickListener
{
    private final PlayActivity activity;

    AnswerSlotClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        SoundManager.getInstance().playTile();
        // The slot's tag is turned into text and parsed as an int, so the tag must hold a decimal
        // number.
        int index = Integer.parseInt("" + v.getTag());
        // The full-answer check runs before the slot is cleared, so it sees the state before this
        // tap. It turns all slot text white again.
        if (this.activity.isAnswerFilled()) {
            for (int j = 0; j < this.activity.answerViews.size(); ++j) {
                this.activity.answerViews.get(j).setTextColor(Color.WHITE);
            }
        }
        if (((TextView)v).getText().toString().length() > 0) {
            // answerValues maps a slot index to the pool tile its letter came from. For example,
            // slot 2 with answerValues[2] = 7 returns its letter to letterViews[7].
            TextView selectedLetterView = this.activity.letterViews.get(this.activity.answerValues.get(index));
            selectedLetterView.setText(((TextView)v).getText());
            selectedLetterView.setVisibility(View.VISIBLE);
            ((TextView)v).setText("");
        }
    }
}
