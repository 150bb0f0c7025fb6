/*
 * Result screen shown after a puzzle is solved. It shows the answer and sets up two buttons whose
 * images and listeners depend on the mode and progress. In main mode the buttons go to the next
 * level and open the share options, unless progress is past the final threshold. In the other
 * mode, progress picks one of three layouts: a hint, a choice to take the reward, or an end-of-day
 * screen.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

class ResultDialog extends Dialog
{
    final PlayActivity activity;

    public ResultDialog(PlayActivity activity, Context context, int theme)
    {
        super(context, theme);
        this.activity = activity;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pass_dialog);
        // The dialog cannot be cancelled, so the player must leave through one of its two buttons.
        setCancelable(false);

        ImageView image;

        TextView title = (TextView)findViewById(R.id.title);
        TextView answer = (TextView)findViewById(R.id.answer);
        answer.setText(this.activity.currentPuzzle.answer);
        ImageView nextButton = (ImageView)findViewById(R.id.action1);
        // These default listeners stay in place unless a branch below replaces them.
        nextButton.setOnClickListener(new ResultNextLevelListener(this));
        ImageView shareButton = (ImageView)findViewById(R.id.action2);
        shareButton.setOnClickListener(new ResultShareClickListener(this));
        SoundManager.getInstance().playPass();
        // Progress greater than 204 in main mode switches to the finish layout. It replaces the
        // answer text and rebinds both buttons to screenshot sharing and exit.
        if (this.activity.mainMode) {
            if (this.activity.progress > 204) {
                title.setText("猜你妹通关证书");
                answer.setText("未完待续……");
                nextButton.setImageResource(R.drawable.selector_pass_last);
                nextButton.setOnClickListener(new ResultScreenshotShareListener(this));
                shareButton.setImageResource(R.drawable.selector_pass_ok);
                shareButton.setOnClickListener(new ResultExitListener(this));
            }
        }
        else {
            // Outside main mode the image that shows the puzzle's source is hidden and the hint
            // text is enlarged to 18sp.
            image = (ImageView)findViewById(R.id.from);
            image.setVisibility(View.GONE);
            TextView hint = (TextView)findViewById(R.id.hint);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
            // The reward per step comes from the analytics remote setting day_gold, and an empty
            // value falls back to 30.
            String gold = MobclickAgent.getConfigParams(this.activity, "day_gold");
            int coinNum = 0;
            if (gold.length() > 0)
                coinNum = Integer.parseInt(gold);
            else {
                coinNum = 30;
            }
            // With coinNum 30, progress 0–4 shows a hint that 4 correct answers give 30 gold and
            // all 5 give 60. Both buttons keep their defaults.
            if (this.activity.progress < 5)
                hint.setText("答对4题就可获得" + coinNum + "金币，5题全过就可获得" + coinNum * 2 + "金币哦，加油！");
            else if (this.activity.progress == 5) {
                // At progress 5 the second button becomes end-challenge, which pays coinNum and
                // closes. Next level goes on to the last question, worth twice as much.
                hint.setText("选择“下一题”将进入最后一道题，答对最后一题可获得" + coinNum * 2 + "金币，选择“结束挑战”将直接退出，可获得" + coinNum + "金币");
                shareButton.setImageResource(R.drawable.selector_pass_end);
                shareButton.setOnClickListener(new ResultRewardClickListener(this, coinNum));
            }
            else {
                // Any progress above 5 shows the completion layout, with buttons to share a
                // screenshot or exit.
                title.setText("通关啦！");
                hint.setText("哇哦，你太聪明了，今天的已经通关啦！明天记得来继续挑战哦！");
                nextButton.setImageResource(R.drawable.selector_pass_last);
                nextButton.setOnClickListener(new FinalShareClickListener(this));
                shareButton.setImageResource(R.drawable.selector_pass_ok);
                shareButton.setOnClickListener(new FinalExitClickListener(this));
            }
        }
    }
}
