/*
 * Handles the gift-code button of the about dialog: it plays the button sound, opens a redeem
 * dialog with a code field, then dismisses the about dialog.
 */
package com.qualator.itboy.crazyguess;

import android.view.View;
import android.widget.EditText;

class GiftCodeClickListener implements View.OnClickListener{
	
	final AboutDialog dialog;

	GiftCodeClickListener(AboutDialog dialog){
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		SoundManager.getInstance().playButton();

		// This one field is both shown in the new dialog and handed to ExchangeCodeListener.
		EditText codeInput=new EditText(dialog.activity);
		codeInput.setHint("输入兑换码……");

		new DialogBuilder(dialog.activity)
		.setTitle("礼包兑换").setPositiveButton("兑换", new ExchangeCodeListener(this, codeInput))
		.setNeutralButton("取消", new IgnoreDialogListener(this))
		.setCustomView(codeInput).create()
		.show();

		//对话框消失	
		dialog.dismiss();
	}
}
