/*
 * Closes the shop dialog when its close button is tapped.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;

class ShopCloseListener implements View.OnClickListener
{
	private final ShopDialog dialog;

	ShopCloseListener(ShopDialog dialog)
	{
		this.dialog = dialog;
	}

	public void onClick(View v)
	{
		this.dialog.dismiss();
	}
}
