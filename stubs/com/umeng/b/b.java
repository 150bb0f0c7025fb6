// Stand-in for the Umeng update SDK, which no registry serves: it only notes the calls in the log.
package com.umeng.b;

import android.content.Context;
import android.util.Log;

public class b {
	/** Checks for a newer version of the app. */
	public static void a(Context context) {
		Log.i("UmengUpdate", "check for update");
	}

	/** Whether updates are checked on Wi-Fi only. */
	public static void a(boolean wifiOnly) {
		Log.i("UmengUpdate", "wifi only " + wifiOnly);
	}
}
