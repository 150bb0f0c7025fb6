/*
 * On a home-screen click, plays the button sound and shows a tip dialog whose confirm button is
 * handled by GiftConfirmListener, which reaches the home activity through this listener.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.view.View;

class GiftClickListener implements View.OnClickListener {

    final HomeActivity activity;

    GiftClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundManager.getInstance().playButton();
        DialogBuilder dialogBuilder = new DialogBuilder(activity);
        Dialog dialog = dialogBuilder.setTitle("贴心小提示").setMessage("搜索微信号：voicegame001，关注微信后输入“礼包”会得到一份惊喜大礼包哦！")
                .setPositiveButton("领取礼包", new GiftConfirmListener(this)).create();
        dialog.show();
    }
}
