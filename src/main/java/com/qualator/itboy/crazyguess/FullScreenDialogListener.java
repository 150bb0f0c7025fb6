/*
 * Positive-button handler owned by a BombClickListener. It opens a new ShopDialog, stores it in
 * the activity, and resizes it to the screen.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.view.Display;
import android.view.WindowManager;

class FullScreenDialogListener implements DialogInterface.OnClickListener
{
	private final BombClickListener owner;

	FullScreenDialogListener(BombClickListener owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id)
	{
		owner.activity.shopDialog = new ShopDialog(owner.activity, owner.activity, R.style.myDialogTheme);
		owner.activity.shopDialog.show();
		// The display's width and height are written into the shop window's attributes, so the
		// dialog covers the whole screen.
		Display display = owner.activity.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = owner.activity.shopDialog.getWindow().getAttributes();
		layoutParams.width = display.getWidth();
		layoutParams.height = display.getHeight();
		owner.activity.shopDialog.getWindow().setAttributes(layoutParams);
	}
}
