/*
 * Click handler for the positive button. It forwards the click to the builder's positive listener
 * with BUTTON_POSITIVE, then dismisses the dialog, so the listener runs before the dialog closes.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	
	final DialogBuilder builder;

	PositiveClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		this.builder.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
		this.dialog.dismiss();
	}
}
