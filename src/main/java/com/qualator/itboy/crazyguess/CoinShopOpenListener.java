/*
 * Positive-button handler for the not-enough-gold dialog. It opens a new ShopDialog and stretches
 * it to the screen size.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.view.Display;
import android.view.WindowManager;

class CoinShopOpenListener implements DialogInterface.OnClickListener
{
	private final TipClickListener owner;

	CoinShopOpenListener(TipClickListener tipclicklistener)
	{
		this.owner = tipclicklistener;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		// The new dialog is stored in the activity's shopDialog field, replacing any earlier
		// reference held there.
		owner.activity.shopDialog = new ShopDialog(owner.activity, owner.activity, R.style.myDialogTheme);
		owner.activity.shopDialog.show();
		// Width and height are taken from the default display, so the shop window covers the whole
		// screen.
		Display display = owner.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = owner.activity.shopDialog.getWindow().getAttributes();
		layoutParams.width = display.getWidth();
		layoutParams.height = display.getHeight();

		owner.activity.shopDialog.getWindow().setAttributes(layoutParams);
	}
}
