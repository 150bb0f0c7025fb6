/*
 * Moves a tapped letter tile into the first empty answer slot. The tile's tag is its index into
 * shuffledChars, set when it was revealed. The tile is hidden, its character is written to the
 * slot and the index is stored in answerValues at the same slot. Once every slot is filled, the
 * activity checks the answer.
 */
package com.qualator.itboy.crazyguess;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

class TileClickListener implements View.OnClickListener {
    final PlayHandler handler;

    TileClickListener(PlayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        Log.v("lihua", "tag:" + view.getTag());
        SoundManager.getInstance().playTile();
        // Tiles with no text are ignored.
        if (((TextView)view).getText().toString().length() > 0) {
            int offset = Integer.parseInt("" + view.getTag());
            // A filled answer takes no more tiles, so the tile stays visible.
            if(handler.activity.isAnswerFilled()) {
                return;
            }
            ((TextView)view).setVisibility(View.INVISIBLE);
            for (int i = 0; i < handler.activity.answerViews.size(); i++) {
                if (handler.activity.answerViews.get(i).getText().toString().length() == 0) {
                    handler.activity.answerViews.get(i).setText("" + handler.activity.shuffledChars[offset]);
                    handler.activity.answerValues.set(i, offset);
                    break;
                }
            }

            if(handler.activity.isAnswerFilled()) {
                // answer check
                handler.activity.checkAnswer();
            }
        }
    }
}
