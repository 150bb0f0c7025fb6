/*
 * Handles the shop's free-gold button by sharing to WeChat and closing the shop.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class FreeGoldClickListener implements View.OnClickListener
{
	private final ShopDialog dialog;

	FreeGoldClickListener(ShopDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View v) {
		SoundManager.getInstance().playButton();
		// Progress is marked paused before the share call leaves the game screen. shareWeChat(1)
		// uses the same argument as the second share option.
		GameProgress.getInstance().setPaused(true);
		this.dialog.activity.shareWeChat(1);
		this.dialog.dismiss();
	}
}
