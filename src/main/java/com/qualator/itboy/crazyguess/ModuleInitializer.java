package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elrora.CrashHandler;
import com.elrora.UsageRecorder;

/**
 * Starts the usage-log module and keeps the name of the access point the app started on.
 */
public class ModuleInitializer {
	private static ModuleInitializer instance;

	private String apnName;

	/**
	 * The instance is created on the first call, and later calls return the same object.
	 */
	public static ModuleInitializer getInstance() {
		if (instance == null) {
			instance = new ModuleInitializer();
		}
		return instance;
	}

	/**
	 * Installs the crash handler, notes the access point (null without an active network), records
	 * this start and uploads the usage logs kept from earlier runs.
	 */
	public void init(Context context) {
		// The handler is installed before the start is recorded, so a crash from this point on is
		// kept.
		CrashHandler.getInstance().install(context);
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Every init overwrites apnName, so a later call reflects the network at that moment.
		apnName = info == null ? null : info.getExtraInfo();
		// Both calls run on threads of their own. init returns before anything is posted, and the
		// two threads may run in either order.
		UsageRecorder.recordStart(context);
		UsageRecorder.reportUsage(context);
	}

	public String getApnName() {
		return apnName;
	}
}
