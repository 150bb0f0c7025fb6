/*
 * A dialog button listener that records the tuijian_home event and opens a recommended page in
 * whichever app handles ACTION_VIEW.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

class HomeRecommendClickListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    HomeRecommendClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MobclickAgent.onEvent(activity, "tuijian_home");
        // The address comes from the MobclickAgent online parameter tuijian_url, falling back to
        // the built-in one when empty.
        String url = MobclickAgent.getConfigParams(activity, "tuijian_url");

        if (url.length() == 0) {
            url = "http://www.guessgame.example/mindex.htm";
        }
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(it);
    }
}
