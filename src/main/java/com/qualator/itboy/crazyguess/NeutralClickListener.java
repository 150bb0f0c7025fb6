/*
 * Click handler for the neutral button. It forwards the click to the builder's neutral listener
 * with BUTTON_NEUTRAL, then dismisses the dialog, so the listener sees the dialog still showing.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.view.View;

class NeutralClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	
	final DialogBuilder builder;

	NeutralClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		this.builder.neutralListener.onClick(this.dialog, DialogInterface.BUTTON_NEUTRAL);
		this.dialog.dismiss();
	}
}
