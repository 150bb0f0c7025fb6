/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the incoming intent to
 * handleIntent, which dispatches to onReq or onResp, and both close the activity afterward. A
 * successful response logs an analytics event. If the shared GameProgress singleton is paused, it
 * also adds 20 gold and saves a time four hours ahead under "past". Every response clears the
 * paused flag.
 */
package com.qualator.itboy.crazyguess.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.qualator.itboy.crazyguess.GameProgress;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI wxApi;

	@Override
	public void onReq(BaseReq req) {
		Log.v("WXEntry", "onReq:" + req.getType());
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.v("WXEntry", "onResp:" + resp.errCode);
		// Only errCode 0, the SDK's success code, does anything here; every other code goes
		// straight to clearing the pause.
		switch (resp.errCode) {
		case 0:
			MobclickAgent.onEvent(this, "wechat_success");
			// The reward depends on the paused flag, which the end of onResp clears after every
			// response. A second success callback without a new pause therefore pays nothing.
			if(GameProgress.getInstance().isPaused()){
				GameProgress.getInstance().addGold(20);
				MobclickAgent.onEvent(this, "gold_share");
				
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);   		
	    		// 4*60*60*1000 is 14,400,000 ms, which fits in an int before it is added to the
	    		// long clock; commit writes synchronously, before finish runs.
	    		prefs.edit().putLong("past", System.currentTimeMillis()+4*60*60*1000).commit();
			}
			break;
		default:
			break;
		}
		GameProgress.getInstance().setPaused(false);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		wxApi.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the one that first
		// launched the activity.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
}
