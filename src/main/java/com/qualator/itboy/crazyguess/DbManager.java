/*
 * Registry that maps database names to DbInfo records and opens the databases on demand. register
 * stores a record only for a new name, so a second registration keeps the first version and
 * callback. getDatabase builds one DbOpenHelper per record, reuses it on later calls, and returns
 * its writable database.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public class DbManager {

	private static DbManager instance = null;
	
	HashMap<String, DbInfo> dbInfos = new HashMap<String, DbInfo>();
	
	public static DbManager getInstance() {
		if (instance == null) {
			instance = new DbManager();
		}
		return instance;
	}
	
	public SQLiteDatabase getDatabase(Context context, String dbName) {
		DbInfo info = dbInfos.get(dbName);
		if (info == null) {
			throw new IllegalStateException("dbName:["+ dbName + "] not registered or has already closed");
		} else {
			if (info.helper == null) {
				info.helper = new DbOpenHelper(this, context, dbName, null, info.version, info);
			}
			// Opening the writable database is what makes the helper run the callback's onCreate
			// for a new file or onUpgrade for an older version.
			return info.helper.getWritableDatabase();
		}
	}
	
	public void register(String dbName, int version, DbCallback callback) {
		Object obj = dbInfos.get(dbName);
		if (obj == null) {
			DbInfo info = new DbInfo(this, dbName, version, callback);
			dbInfos.put(dbName, info);
		}
	}
}
