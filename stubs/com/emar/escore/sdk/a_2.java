// Stand-in for the Emar ads SDK's offer wall, which no registry serves: it only notes the calls in
// the log.
package com.emar.escore.sdk;

import android.content.Context;
import android.util.Log;

public class a_2 {
	public static a_2 a(Context context, String channel) {
		return new a_2();
	}

	/** Sets the app's id, key, point rate and point name. */
	public void a(String appId, String appKey, String rate, String pointName) {
		Log.i("EmarAds", "init " + appId + " " + rate + " " + pointName);
	}

	/** Ends the session. */
	public void b() {
		Log.i("EmarAds", "close");
	}
}
