/*
 * Shows the splash screen, starts the SDKs and runs a SplashTask. prepareDatabase decides when
 * SplashHandler gets message 101. On the first run it copies the bundled data.db over common.db,
 * reloads and shuffles the riddles, sets both preference flags, grants 114 gold and sends 101 at
 * once. Later runs apply the word fix once if "update54" is missing, then send 101 after 900 ms.
 */
package com.qualator.itboy.crazyguess;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SplashActivity extends Activity {
	private Handler handler=new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		((CgApplication)getApplication()).initSdks();

		SplashTask t=new SplashTask(this);
		t.execute(true);
	}

	final void prepareDatabase(){
		SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(this);

		if(!pref.contains("first_time")){
			InputStream instream=null;
			FileOutputStream fostream=null;
			try{
				instream=getAssets().open("data.db");
				File f=getDatabasePath("common.db");
				// the open database is closed so the copy replaces it, and reopened after
				CommonDb.getInstance().getDatabase().close();
				f.createNewFile();

				fostream=new FileOutputStream(f);
				byte buffer[]=new byte[1024];

				int size=0;
				// Copies in 1024-byte chunks until read returns -1, writing only the size bytes
				// each read returned.
				while((size=instream.read(buffer))!=-1){
					fostream.write(buffer, 0, size);
				}

				fostream.close();
				instream.close();

				RiddleDao.getInstance().init(this);
				RiddleDao.getInstance().shuffleOrder();

				// The flags are set only after a full copy. A failed copy leaves "first_time"
				// unset, and the 114 gold is granted only on success.
				pref.edit().putBoolean("first_time", true).commit();
				pref.edit().putBoolean("update54", true).commit();
				GameProgress.getInstance().addGold(114);
				GameProgress.getInstance().save();
				handler.sendEmptyMessage(101);
			}catch(IOException e){
				e.printStackTrace();
				try{
					if(instream!=null) instream.close();
					if(fostream!=null) fostream.close();
				}catch(IOException e1){
					e1.printStackTrace();
				}
				// the splash still ends; the copy is tried again at the next start
				handler.sendEmptyMessage(101);
			}
		}else{
			// Installs that set "first_time" without "update54" get fixAllWords once, and the flag
			// stops it from running again.
			if(!pref.contains("update54")){
				RiddleDao.getInstance().fixAllWords();
				pref.edit().putBoolean("update54", true).commit();
				handler.sendEmptyMessageDelayed(101, 900);
			}else{
				handler.sendEmptyMessageDelayed(101, 900);
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
