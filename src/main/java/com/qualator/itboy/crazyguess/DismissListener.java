/*
 * Cancels the owning ShopDialog's countdown timer when that dialog is dismissed, so the timer
 * stops once the dialog is gone; a null timer is skipped.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

	final ShopDialog owner;
	
	DismissListener(ShopDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface arg0) {
		if (owner.countDownTimer != null) {
			owner.countDownTimer.cancel();
		}
	}
	
}
