/*
 * Application whose initSdks runs module, CommonDb, RiddleDao and GameProgress setup once; the
 * flag turns later calls into no-ops.
 */
package com.qualator.itboy.crazyguess;

import android.app.Application;

public class CgApplication extends Application
{

	private boolean initialized = false;

	public void initSdks()
	{
		if (!initialized)
		{
			ModuleInitializer.getInstance().init(this);
			
			CommonDb.getInstance().init(this);
			RiddleDao.getInstance().init(this);
			GameProgress.getInstance().load(this);
			
			initialized = true;
		}
	}
}
