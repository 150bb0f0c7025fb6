// Stand-in for the Umeng feedback SDK, which no registry serves: it only notes the calls in the log.
package com.umeng.fb;

import android.content.Context;
import android.util.Log;

public class FeedbackAgent {
	public FeedbackAgent(Context context) {
		Log.i("UmengFeedback", "agent for " + context.getPackageName());
	}

	/** Syncs the feedback conversation. */
	public void sync() {
		Log.i("UmengFeedback", "sync");
	}

	public void startFeedbackActivity() {
		Log.i("UmengFeedback", "open feedback");
	}
}
