// Stand-in for the Umeng analytics and online-config SDK, which no registry serves. Events, pause
// and resume are only logged. No server fills the online parameters here: they are read from this
// stand-in's own preferences file, "umeng_online_config", where a run may put one by hand.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "Umeng";

	public static void onEvent(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	public static void onPause(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void onResume(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** Asks for the online configuration; here there is none to fetch. */
	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "update online config");
	}

	/** An online parameter, "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
