package com.elrora;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Keeps the usage logs on the device, oldest first, and posts them to the usage server. Each log
 * starts with its kind: "act" for a start, "evn" for an event, "err" for an error or a crash.
 */
public final class UsageRecorder {
	/** 1 drops what is kept after an upload; 2 waits reportDelay before one. */
	static int reportPolicy = 0;
	/**
	 * reportDelay is not read anywhere in this class.
	 */
	static long reportDelay = 0;

	private static final String SERVER = "http://www.guessgame.example/usage";

	private UsageRecorder() {
	}

	private static SharedPreferences store(Context context) {
		return context.getSharedPreferences("elrora_usage", Context.MODE_PRIVATE);
	}

	/**
	 * A stored value that does not parse as a JSON array reads as empty, so the next keep
	 * overwrites it.
	 */
	private static JSONArray kept(Context context) {
		try {
			return new JSONArray(store(context).getString("logs", "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}

	/**
	 * Returns the first position whose entry equals log exactly, or -1 when there is none.
	 */
	private static int indexOf(JSONArray logs, String log) {
		for (int i = 0; i < logs.length(); i++) {
			if (log.equals(logs.optString(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * A log that is already kept is not added again, so a log retried after a failed post keeps
	 * its first place in the order. commit writes before returning, which saveCrashLog relies on.
	 */
	private static synchronized void keep(Context context, String log) {
		JSONArray logs = kept(context);
		if (indexOf(logs, log) < 0) {
			store(context).edit().putString("logs", logs.put(log).toString()).commit();
		}
	}

	/**
	 * Removes only the first equal entry. A log that is not kept leaves the store untouched.
	 */
	private static synchronized void drop(Context context, String log) {
		JSONArray logs = kept(context);
		int i = indexOf(logs, log);
		if (i >= 0) {
			logs.remove(i);
			store(context).edit().putString("logs", logs.toString()).commit();
		}
	}

	/** The oldest kept log, "" when none is left. */
	static synchronized String nextLog(Context context) {
		JSONArray logs = kept(context);
		return logs.length() == 0 ? "" : logs.optString(0);
	}

	/** Keeps a crash's trace; it is written before the call returns. */
	static void saveCrashLog(Context context, String trace) {
		keep(context, "err" + trace);
	}

	static boolean sendActivityLog(Context context, String log) {
		// An empty log becomes a new "act" log stamped with the current time in milliseconds. A
		// non-empty log is resent unchanged.
		return send(context, log.length() == 0 ? "act" + System.currentTimeMillis() : log);
	}

	static boolean sendEventLog(Context context, String log, String extra) {
		return send(context, log.length() == 0 ? "evn" + extra : log);
	}

	static boolean sendErrorLog(Context context, String log) {
		// A null log goes up as a bare "err".
		return send(context, log == null ? "err" : log);
	}

	/** Posts one log; a log that went up is no longer kept, one that did not is kept. */
	private static boolean send(Context context, String log) {
		// The post comes first, so a failed post leaves the log kept and a successful one removes
		// any kept copy.
		boolean taken = post(log);
		if (taken) {
			drop(context, log);
		} else {
			keep(context, log);
		}
		return taken;
	}

	private static boolean post(String log) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(SERVER).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(log.getBytes("UTF-8"));
			out.close();
			// Only 200 counts as taken. Any other code, or an IOException, keeps the log.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			return false;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Removes every kept log at once, whether or not it went up.
	 */
	static synchronized void flushLogs(Context context) {
		store(context).edit().remove("logs").commit();
	}

	/** Keeps an "act" log of this start. */
	static void recordUsage(Context context) {
		keep(context, "act" + System.currentTimeMillis());
	}

	/** Records this start on a thread of its own; its "act" log is kept while it can't go up. */
	public static void recordStart(Context context) {
		new RecordThread(context, 1).start();
	}

	/** Uploads what is kept, on a thread of its own. */
	public static void reportUsage(Context context) {
		new Thread(new UploadTask(context)).start();
	}

	static boolean checkPolicy(Context context, int policy) {
		return reportPolicy == policy;
	}
}
