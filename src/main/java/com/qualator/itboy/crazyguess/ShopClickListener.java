/*
 * Creates and shows the shop dialog and stores it on the activity. It then stretches the dialog's
 * window to the full display width and height and logs a shop analytics event.
 */
package com.qualator.itboy.crazyguess;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.umeng.analytics.MobclickAgent;

class ShopClickListener implements View.OnClickListener {

    final PlayActivity activity;

    ShopClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SoundManager.getInstance().playButton();

        activity.shopDialog = new ShopDialog(activity,
                activity, R.style.myDialogTheme);
        activity.shopDialog.show();

        //取得屏幕管理对象WindowManager
        Display display = activity.getWindowManager().getDefaultDisplay();

        // The size is changed on the window's current attributes, which are then written back with
        // setAttributes.
        WindowManager.LayoutParams lp = activity.shopDialog.getWindow().getAttributes();

        //设置dialog界面显示尺寸
        lp.width = display.getWidth();
        lp.height = display.getHeight();

        activity.shopDialog.getWindow().setAttributes(lp);
        MobclickAgent.onEvent(activity, "shop");
    }
}
