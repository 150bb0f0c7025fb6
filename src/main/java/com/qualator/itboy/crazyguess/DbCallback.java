/*
 * Hooks to which DbOpenHelper forwards its create and upgrade events, with the database name added
 * so that one callback can serve several databases.
 */
package com.qualator.itboy.crazyguess;

import android.database.sqlite.SQLiteDatabase;

public interface DbCallback {
	public void onCreate(String dbName, SQLiteDatabase db);
	public void onUpgrade(String dbName, SQLiteDatabase db, int oldVersion, int newVersion);
}
