/*
 * Singleton that registers the common.db database, at version 1, with DbManager and serves as its
 * DbCallback. As that callback, it creates the riddle table when the database file is first
 * created. init must run before getDatabase, because getDatabase passes the stored context to
 * DbManager, which throws for a name that has not been registered.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public final class CommonDb implements DbCallback {
	private static CommonDb instance;
	
	private Context context = null;
	
	public static CommonDb getInstance() {
		if (instance == null) {
			instance = new CommonDb();
		}
		return instance;
	}
	
	
	public void init(Context context) {
		this.context = context;
		DbManager.getInstance().register("common.db", 1, this);
	}
	

	@Override
	public void onCreate(String dbName, SQLiteDatabase db) {
		Log.v("jinwei", "db onCreate:" + dbName);
		
		// Only this name gets the schema, so a callback call for any other name leaves that
		// database empty.
		if (dbName.equals("common.db")) {
			String sql01 =  "CREATE TABLE IF NOT EXISTS riddle (id INTEGER PRIMARY KEY,tips TEXT,answer TEXT,all_words TEXT,order_number INTEGER,type INTEGER);";
			db.execSQL(sql01);
		}
	}
	
	@Override
	public void onUpgrade(String dbName, SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// Upgrades only log the two versions, so raising the version passed to register changes no
		// schema.
		Log.v("jinwei", "db onUpgrade:" + oldVersion + " " + newVersion);
	}
	
	public SQLiteDatabase getDatabase() {
		return DbManager.getInstance().getDatabase(this.context, "common.db");
	}
}
