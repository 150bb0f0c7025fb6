/*
 * Runnable that drains UsageRecorder's stored logs, passing each to the send method that matches
 * its three-letter prefix, and afterwards flushes logs if checkPolicy with 1 returns true.
 */
package com.elrora;

import android.content.Context;

/**
 * Uploads the stored usage logs one by one.
 * 
 */
final class UploadTask implements Runnable {
	private Context context;
	
	UploadTask(Context context){
		this.context = context;
	}
	public final void run(){
		// Under policy 2 it first waits reportDelay milliseconds.
		if (UsageRecorder.reportPolicy == 2){
			try {
				Thread.sleep(UsageRecorder.reportDelay);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		boolean flag = true;
		String log;
		// The loop ends when nextLog returns an empty string or a send returns false; a log with
		// an unknown prefix leaves flag unchanged.
		while(!(log = UsageRecorder.nextLog(context)).equals("")&&flag){
			if (log.substring(0,3).equals("act")){
				flag = UsageRecorder.sendActivityLog(context,log);
			}
			else if (log.substring(0,3).equals("evn")){
				flag = UsageRecorder.sendEventLog(context,log,null);
			}
			else if (log.substring(0,3).equals("err")){
				flag = UsageRecorder.sendErrorLog(context,log);
			}
			if (flag){
				try {
					Thread.sleep(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		if (UsageRecorder.checkPolicy(context,1)) UsageRecorder.flushLogs(context);
	}
}
