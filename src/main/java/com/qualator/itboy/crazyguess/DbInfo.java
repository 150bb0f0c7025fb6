/*
 * Per-database record kept by DbManager. It holds the name, version and callback given at register
 * time, plus the open helper, which stays null until the first getDatabase call builds it.
 */
package com.qualator.itboy.crazyguess;

import android.database.sqlite.SQLiteOpenHelper;

class DbInfo {
	
	final DbManager manager;
	
	public String name;
	public int version;
	public DbCallback callback;
	
	public SQLiteOpenHelper helper;
	
	DbInfo(DbManager manager, String name, int version, DbCallback callback) {
		this.manager = manager;
		
		this.name = name;
		this.version = version;
		this.callback = callback;
	}
}
