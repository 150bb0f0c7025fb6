package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

class RecommendClickListener2 implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    RecommendClickListener2(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(activity, "tuijian_home");
        String APK_DOWN_URL = MobclickAgent.getConfigParams(activity, "tuijian_url");

        if (APK_DOWN_URL.length() == 0) {
            APK_DOWN_URL = "http://www.guessgame.example/mindex.htm";
        }
        Uri uri = Uri.parse(APK_DOWN_URL);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
    }
}
