// Stand-in for the Umeng analytics and online-config SDK, which no registry serves. Events, pause
// and resume are only logged. No server fills the online parameters here: they are read from this
// stand-in's own preferences file, "umeng_online_config", where a run may put one by hand.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public class a_2 {
	private static final String TAG = "Umeng";

	/** Records an event. */
	public static void a(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	/** The screen pauses. */
	public static void a(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** The screen resumes. */
	public static void b(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	/** Asks for the online configuration; here there is none to fetch. */
	public static void c(Context context) {
		Log.i(TAG, "update online config");
	}

	/** An online parameter, "" when there is none. */
	public static String b(Context context, String key) {
		return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
	}
}
