/*
 * SQLiteOpenHelper that passes its lifecycle events on to the DbCallback stored in the DbInfo it
 * was built for, tagging each event with the database name.
 */
package com.qualator.itboy.crazyguess;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class DbOpenHelper extends SQLiteOpenHelper {
	
	final DbManager manager;
	
	private final String name;
 	private final DbInfo info;
	
	DbOpenHelper(DbManager manager,
			 Context context, 
			 String name,
			 SQLiteDatabase.CursorFactory factory, 
			 int version,
			 DbInfo info
	) {
		super(context, name, factory, version);
		this.manager = manager;
		this.info = info;
		this.name = name;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper runs this inside its own transaction when the file is new, so the
		// callback's CREATE statements commit together with the version stamp.
		info.callback.onCreate(name, db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		info.callback.onUpgrade(name, db, oldVersion, newVersion);
	}
}
