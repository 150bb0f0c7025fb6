/*
 * Click handler that DialogBuilder attaches to the extra button. It calls the builder's extra
 * listener with the dialog and then dismisses the dialog.
 */
package com.qualator.itboy.crazyguess;

import android.content.DialogInterface;
import android.view.View;

class ExtraClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	
	final DialogBuilder builder;

	ExtraClickListener(DialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) 
	{
		// The listener is read here at click time; create() attaches this handler only when the
		// listener was non-null.
		this.builder.extraListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
		this.dialog.dismiss();
	}
}
