/*
 * Ends the daily challenge early with a fixed gold reward.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ResultRewardClickListener implements View.OnClickListener
{
    private final ResultDialog dialog;
    private final int reward;

    ResultRewardClickListener(ResultDialog dialog, int reward)
    {
        this.dialog = dialog;
        this.reward = reward;
    }

    public void onClick(View v)
    {
        // The gold is added first. Day progress is then advanced twice, two steps, before the
        // activity closes.
        GameProgress.getInstance().addGold(this.reward);
        GameProgress.getInstance().advanceDayProgress();
        GameProgress.getInstance().advanceDayProgress();
        this.dialog.activity.finish();
    }
}
