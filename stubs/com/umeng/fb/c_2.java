// Stand-in for the Umeng feedback SDK, which no registry serves: it only notes the calls in the log.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class c_2 {
	public c_2(Context context) {
		Log.i("UmengFeedback", "agent for " + context.getPackageName());
	}

	/** Syncs the feedback conversation. */
	public void c() {
		Log.i("UmengFeedback", "sync");
	}

	/** Opens the feedback screen. */
	public void refresh() {
		Log.i("UmengFeedback", "open feedback");
	}
}
