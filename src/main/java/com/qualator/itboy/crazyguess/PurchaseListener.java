/*
 * Bridges purchase SDK callbacks to a Handler. Only a billing finish with code 102 is acted on: it
 * posts message 106, whose obj is the Paycode entry from the result map. Init and billing results
 * are logged, and the other callbacks are empty.
 */
package com.qualator.itboy.crazyguess;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;

public class PurchaseListener implements OnPurchaseListener{
	private Handler handler;
	
	public PurchaseListener(Handler handler) {
		this.handler = handler;
	}
	
	@Override
	public void onAfterApply() {
		
	}

	@Override
	public void onAfterDownload() {
		
	}

	@Override
	public void onBeforeApply() {
		
	}

	@Override
	public void onBeforeDownload() {
		
	}

	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		Log.v("lihua", "onBillingFinish:" + code + " 102 104");
		if (code == 102) {
			Message msg = new Message();
			msg.what = 106;
			msg.obj = (String)arg1.get("Paycode");
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onInitFinish(int code) {
		Log.v("lihua", "onInitFinish:" + code + " 100");
	}

	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {
		
	}
	
	@Override
	public void onUnsubscribeFinish(int arg0) {
		
	}
}
