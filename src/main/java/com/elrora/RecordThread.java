/*
 * Background thread that performs one UsageRecorder operation, chosen by an integer type code set
 * in the constructor; the String constructor fixes the type to 2 and carries an extra value for
 * event logs.
 */
package com.elrora;

import android.content.Context;
import android.util.Log;

/**
 * The thread that runs one recording task.
 * 
 */
public final class RecordThread extends Thread{
	private Context context;
	private int type;
	private String payload = "";
	private String extra = "";
	
	RecordThread(Context context, int type){
		this.context = context;
		this.type = type;
	}
	RecordThread(Context context, String extra){
		this.context = context;
		type = 2;
		this.extra = extra;
	}
	public final void run(){
		try {
			// Unlisted codes such as 5 do nothing, and exceptions are logged here so they never
			// escape run.
			switch (type){
			case 1:UsageRecorder.sendActivityLog(context,payload);break;
			case 2:UsageRecorder.sendEventLog(context,payload,extra);break;
			case 3:UsageRecorder.flushLogs(context);break;
			case 4:UsageRecorder.sendErrorLog(context,null);break;
			case 6:UsageRecorder.recordUsage(context);break;
			case 8:UsageRecorder.reportUsage(context);break;
			}
		}catch (Exception e){
			Log.e("MobileAgent","Exception occurred when recording usage.");
			e.printStackTrace();
		}
	}
}
