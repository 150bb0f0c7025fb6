/*
 * Reads and rewrites rows of the riddle table in common.db. init must be called first to fetch the
 * shared writable database, which getRiddle, shuffleOrder and fixAllWords all use. getRiddle looks
 * up a row by its play-order position and decrypts the answer and word columns. shuffleOrder
 * rewrites that order, and fixAllWords overwrites one row's letters. getRiddleFromDaily instead
 * opens a separate database file on external storage for each call and closes it before returning.
 */
package com.qualator.itboy.crazyguess;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.util.Random;

public class RiddleDao {
	private SQLiteDatabase db;
	
	private static RiddleDao instance;
	
	private RiddleDao() {
	}
	
	public static RiddleDao getInstance() {
		if (instance == null) {
			instance = new RiddleDao();
		}
		return instance;
	}
	
	/**
	 * Returns null when no row has that order number or when reading any column or decrypting
	 * throws; the cursor is closed on every path.
	 */
	public Riddle getRiddle(int rIndex) {
		Riddle riddle = new Riddle();
		int index = rIndex;
		// Larger indexes are clamped, so index 300 reads the row at position 204. Values below 1
		// pass through unchanged and match no order number that shuffleOrder assigns.
		if (index > 204) {
			index = 204;
		}
		Cursor cursor1 = db.query("riddle", null , "order_number = " + index, null, null, null, null);
		
		if (cursor1.moveToFirst()) {
			try {
				riddle.id = cursor1.getInt(cursor1.getColumnIndex("id"));
				riddle.tips = cursor1.getString(cursor1.getColumnIndex("tips"));
				// answer and all_words are stored encrypted with AesCipher under a fixed key; tips
				// and the numeric columns are plain.
				riddle.answer = AesCipher.decrypt("JINWEI", cursor1.getString(cursor1.getColumnIndex("answer")));
				riddle.allWords =  AesCipher.decrypt("JINWEI", cursor1.getString(cursor1.getColumnIndex("all_words")));
				riddle.orderNumber = cursor1.getInt(cursor1.getColumnIndex("order_number"));
				riddle.type = cursor1.getInt(cursor1.getColumnIndex("type"));
			} catch (Exception e) {
				e.printStackTrace();
				cursor1.close();
				return null;
			}
		} else {
			cursor1.close();
			return null;
		}
		
		cursor1.close();
		
		return riddle;
	}
	
	/**
	 * The context argument is unused; CommonDb must already hold a context from its own init.
	 */
	public void init(Context context) {
		db = CommonDb.getInstance().getDatabase();
	}
	
	public Riddle getRiddleFromDaily(int rIndex) {
		Riddle riddle = new Riddle();
		int index = rIndex;
		// Clamped, so any index above 5 returns the row with id 5.
		if (index > 5) {
			index = 5;
		}
		
		String path = android.os.Environment.getExternalStorageDirectory()
				+ "/CaiNiMei/daily/daily.db";
		File dbFile = new File(path);
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		
		// Rows here are matched by id, not by order number as in getRiddle.
		Cursor cursor1 = db.query("riddle", null , "id = " + index, null, null, null, null);
		
		if (cursor1.moveToFirst()) {
			try {
				riddle.id = cursor1.getInt(cursor1.getColumnIndex("ID"));
				riddle.tips = cursor1.getString(cursor1.getColumnIndex("tips"));
				riddle.answer = cursor1.getString(cursor1.getColumnIndex("answer"));
				riddle.allWords = cursor1.getString(cursor1.getColumnIndex("all_words"));
				riddle.orderNumber = cursor1.getInt(cursor1.getColumnIndex("order_number"));
				riddle.type = cursor1.getInt(cursor1.getColumnIndex("type"));
			} catch (Exception e) {
				e.printStackTrace();
				cursor1.close();
				db.close();
				return null;
			}
		} else {
			cursor1.close();
			db.close();
			return null;
		}
		
		cursor1.close();
		db.close();
		
		return riddle;
	}
	
	public void shuffleOrder() {
		// Starting from 1 to 204 means each row updated below receives a distinct order number.
		int[] array = new int[204];
		for (int i = 0; i < 204; i++) {
			array[i] = i+1;
		}
		
		Random random = new Random();
		// Each slot swaps with a random slot anywhere in the array. Swaps only move values around,
		// so the array stays a permutation with no repeated number.
		for (int i = 0; i < 204; i++) {
			int idx = random.nextInt(204);
			int tmp = array[i];
			array[i] = array[idx];
			array[idx] = tmp;
		}
		
		Cursor cursor1 = db.query("riddle", null , null, null, null, null, null);
		
		if (cursor1.moveToFirst()) {
			// All the order updates share one transaction, so they commit together rather than as
			// one write each.
			db.beginTransaction();
			int i = 0;
			do {
				db.execSQL("update riddle set order_number=" + array[i++] + " where id=" + cursor1.getInt(cursor1.getColumnIndex("id")));
				
			} while(cursor1.moveToNext());
			db.setTransactionSuccessful();
			db.endTransaction();
			cursor1.close();
		}
		
		// these riddles are swapped into the first positions of the order
		int[] firstIds = {251,55,291,292,248,263,247,218,204,266,267,270,257,262,265,287,252,253,254,268};
		
		Cursor c1 = null;
		Cursor c2 = null;
		
		db.beginTransaction();
		// For position p = i+1, the row with firstIds[i] takes order p, and the row that held p
		// takes that row's old order. For example, if id 251 was at 37 and id 9 at 1, then 251
		// becomes 1 and 9 becomes 37.
		for (int i = 0; i < firstIds.length; i++) {
			// Cursors from the previous step are closed before new ones are opened, and the last
			// pair is closed after the loop.
			if (c1 != null) {
				c1.close();
				c2.close();
			}
			c1 = db.query("riddle", null , "id = " + firstIds[i], null, null, null, null);
			c2 = db.query("riddle", null , "order_number = " + (i+1), null, null, null, null);
			// Both rows must exist; otherwise this position keeps the order the shuffle gave it.
			if (c1.moveToFirst() && c2.moveToFirst()) {
				db.execSQL("update riddle set order_number=" + (i+1) + " where id=" + firstIds[i]);		
				int tmp = c1.getInt(cursor1.getColumnIndex("order_number"));
				db.execSQL("update riddle set order_number=" + tmp + " where id=" + c2.getInt(cursor1.getColumnIndex("id")));	
			}
		}
		
		db.setTransactionSuccessful();
		db.endTransaction();
		c1.close();
		c2.close();
	}
	
	/**
	 * Rewrites all_words of the row with id 54 to a fixed string, encrypted the same way getRiddle
	 * decrypts it. Nothing changes if that row is absent, and an encryption failure is only
	 * logged.
	 */
	public void fixAllWords() {
		Cursor cursor1 = db.query("riddle", null , "id = " + 54, null, null, null, null);
		if (cursor1.moveToFirst()) {
			try {
				ContentValues cv = new ContentValues();
				cv.put("all_words", AesCipher.encrypt("JINWEI", "我可以抱你吗我最亲爱的开门见山狂妄别在伤口上撒盐"));
				db.update("riddle", cv, "id=54", null);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		cursor1.close();
	}
}
