/*
 * Neutral-button handler for the not-enough-gold dialog that TipClickListener builds. Its onClick
 * body is empty, so pressing the button runs no game code.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class CoinDialogCancelListener implements DialogInterface.OnClickListener
{
	private final TipClickListener owner;

	CoinDialogCancelListener(TipClickListener tipclicklistener)
	{
		this.owner = tipclicklistener;
	}

	public void onClick(DialogInterface dialog, int id)
	{
	}
}
