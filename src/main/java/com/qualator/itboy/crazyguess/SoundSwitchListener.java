/*
 * Reacts to the sound switch in the about dialog: it plays the button sound, stores the new
 * setting in SoundManager and logs an on or off analytics event.
 */
package com.qualator.itboy.crazyguess;

import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;

class SoundSwitchListener implements CompoundButton.OnCheckedChangeListener{
	
	final AboutDialog dialog;

	SoundSwitchListener(AboutDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SoundManager.getInstance().playButton();
		if(isChecked){	
			SoundManager.getInstance().setSoundOn(true);
			
			MobclickAgent.onEvent(dialog.activity, "home_set_sound_on");
		}else{
			SoundManager.getInstance().setSoundOn(false);
			
			MobclickAgent.onEvent(dialog.activity, "home_set_sound_off");
		}
	}
}
