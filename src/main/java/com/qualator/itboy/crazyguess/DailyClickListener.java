/*
 * On a home-screen click, checks connectivity and either shows the daily challenge dialog, whose
 * start button runs DailyCheckTask through DailyStartListener, or shows a toast asking the player
 * to connect.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

class DailyClickListener implements View.OnClickListener {

    final HomeActivity activity;

    DailyClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playButton();
        if(Utils.isNetworkAvailable(activity)) {
            // The rules text comes from the MobclickAgent online parameter day_msg; an empty value
            // falls back to the built-in text.
            String msg = MobclickAgent.getConfigParams(activity, "day_msg");
            if (msg.length() == 0) {
                msg = "挑战规则：每日精选5道题进行挑战，顺利通过4道题后，会提示是否继续挑战，如果不挑战，则只能获得30金币，如果继续挑战第5道题，挑战胜利后可以获得60金币。";
            }
            DialogBuilder dialogBuilder = new DialogBuilder(activity);
            Dialog dialog = dialogBuilder.setTitle("每日精选").setMessage(msg)
                    .setPositiveButton("开始挑战", new DailyStartListener(this)).create();
            dialog.show();
        } else {
            Toast.makeText(activity, "客官，需要联网才能进入每日精选哦~", Toast.LENGTH_SHORT).show();
        }
    }
}
