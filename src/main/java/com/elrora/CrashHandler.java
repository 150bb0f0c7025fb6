/*
 * Process-wide crash reporter: install keeps a context and registers the single instance as the
 * default uncaught-exception handler. On a crash it logs the exception text and its stack frames,
 * saves them through UsageRecorder with that context, and exits with status 10.
 */
package com.elrora;

import android.content.Context;
import android.util.Log;

/**
 * The crash handler class.
 * 
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler{
	private static CrashHandler instance = new CrashHandler();
	private Context context;
	private CrashHandler(){}
	public static CrashHandler getInstance(){
		return instance;
	}
	public final void install(Context context){
		this.context = context;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	public final void uncaughtException(Thread thread, Throwable e){
		StackTraceElement[] stack = e.getStackTrace();
		String msg = "";
		for (int i=0;i<stack.length;i++){
			msg += stack[i].toString()+"\n";
		}
		msg = e.toString() + "\n" + msg;
		Log.i("CrashHandler", msg);
		UsageRecorder.saveCrashLog(context,msg);
		System.exit(10);
	}
}
