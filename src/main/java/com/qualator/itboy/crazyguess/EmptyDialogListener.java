/*
 * Dialog-button handler owned by a BombClickListener. Its onClick body is empty, so the button
 * runs no game code.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener
{
	private final BombClickListener owner;

	EmptyDialogListener(BombClickListener owner)
	{
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int id)
	{
	}
}
