package com.qualator.itboy.crazyguess;

import android.widget.CompoundButton;

import com.umeng.a.a_2;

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
			
			a_2.a(dialog.activity, "home_set_sound_on");
		}else{
			SoundManager.getInstance().setSoundOn(false);
			
			a_2.a(dialog.activity, "home_set_sound_off");
		}
	}
}
