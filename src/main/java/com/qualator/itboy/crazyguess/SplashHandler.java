/*
 * Handler for SplashActivity. Message code 101 starts HomeActivity and finishes the splash, so
 * Back does not return to it; other codes are ignored.
 */
package com.qualator.itboy.crazyguess;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;
	
	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
    public void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		default:
			break;
		}
	}
	
}
