/*
 * Logs an analytics event, then opens a recommendation page with ACTION_VIEW. The link comes from
 * Umeng online config and falls back to a built-in address when the config value is empty.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.umeng.analytics.MobclickAgent;

class RecommendClickListener implements DialogInterface.OnClickListener {
    final PlayActivity activity;

    RecommendClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        MobclickAgent.onEvent(activity, "tuijian_result");
        String url = MobclickAgent.getConfigParams(activity, "tuijian_url");
        if(url.length() == 0) {
            url = "http://www.recommend.example/mindex.htm";
        }
        Uri uri = Uri.parse(url);
        Intent secondIntent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(secondIntent);
    }
}
