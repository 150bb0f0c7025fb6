/*
 * A centered dialog using myDialogTheme and the loading layout; its spaceship image runs a frame
 * animation once the window gains focus.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog {
	private Context context = null;
	/**
	 * Holds the dialog built by the latest create call, shared across instances, so the animation
	 * starts only after create has run at least once.
	 */
	private static LoadingDialog instance = null;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context) {
		instance = new LoadingDialog(context, R.style.myDialogTheme);
		instance.setContentView(R.layout.my_progress_dialog);

		instance.getWindow().getAttributes().gravity = Gravity.CENTER;

		return instance;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if(instance != null) {
			ImageView spaceShip = (ImageView) findViewById(R.id.spaceShip);
			
			// Get the background, which has been compiled to an AnimationDrawable object.
			AnimationDrawable frameAnimation = (AnimationDrawable) spaceShip.getBackground();
			
			// Start the animation.
			frameAnimation.start();
		}
	}
	
	/**
	 * Returns this for chaining and does nothing when the layout has no loadText view.
	 */
	public LoadingDialog setMessage(String message) {
		TextView loadText = (TextView) findViewById(R.id.loadText);
		if(loadText != null) {
			loadText.setText(message);
		}
		return this;
	}
	 
}
