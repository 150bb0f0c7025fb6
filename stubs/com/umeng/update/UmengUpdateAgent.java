// Stand-in for the Umeng update SDK, which no registry serves: it only notes the calls in the log.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
	/** Checks for a newer version of the app. */
	public static void update(Context context) {
		Log.i("UmengUpdate", "check for update");
	}

	public static void setUpdateOnlyWifi(boolean wifiOnly) {
		Log.i("UmengUpdate", "wifi only " + wifiOnly);
	}
}
