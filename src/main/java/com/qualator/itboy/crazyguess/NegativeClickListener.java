/*
 * Click handler for the negative button. It forwards the click to the builder's negative listener
 * with BUTTON_NEGATIVE, then dismisses the dialog, so the listener runs while the dialog is still
 * showing.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	
	final DialogBuilder builder;

	NegativeClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		this.builder.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
		this.dialog.dismiss();
	}
}
