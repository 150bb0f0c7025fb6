/*
 * Background task for SplashActivity. It loads the default shared preferences for the application
 * context, then calls the activity's prepareDatabase off the main thread and returns null.
 */
package com.qualator.itboy.crazyguess;

import android.os.AsyncTask;
import android.preference.PreferenceManager;

class SplashTask extends AsyncTask<Boolean, Void, String> {
	final SplashActivity activity;
	
	SplashTask(SplashActivity activity) {
		this.activity = activity;
	}
	
    protected String initInBackground(Boolean... p) {
    	PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		
		activity.prepareDatabase();
		
		return null;
    }
    
    @Override
    protected String doInBackground(Boolean... p) {
    	// Delegates to initInBackground on the worker thread that AsyncTask provides, so
    	// prepareDatabase never blocks the UI thread.
    	return initInBackground(p);
    }
}
