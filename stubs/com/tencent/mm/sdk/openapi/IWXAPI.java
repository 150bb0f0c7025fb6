// Stand-in for the WeChat SDK's API object, which no registry serves. No WeChat runs here: a request
// sent is logged and goes no further, and openWeChat says that WeChat is not there. handleIntent
// reads the answer WeChat would send back in the intent ("errCode", or "reqType" for a request).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IWXAPI {
	private static final String TAG = "WeChat";
	private final String appId;

	IWXAPI(Context context, String appId) {
		this.appId = appId;
	}

	public boolean registerApp(String id) {
		Log.i(TAG, "register " + id + ": WeChat is not installed");
		return false;
	}

	public boolean openWeChat() {
		Log.i(TAG, "open: WeChat is not installed");
		return false;
	}

	public boolean sendReq(SendMessageToWX.Req req) {
		Log.i(TAG, "send " + req.transaction + " scene " + req.scene + " title " + req.message.title + " from " + appId);
		return false;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		if (intent.hasExtra("errCode")) {
			BaseResp resp = new BaseResp();
			resp.errCode = intent.getIntExtra("errCode", 0);
			handler.onResp(resp);
			return true;
		}
		if (intent.hasExtra("reqType")) {
			handler.onReq(new BaseReq(intent.getIntExtra("reqType", 0)));
			return true;
		}
		return false;
	}
}
