/*
 * Shop dialog: wires the close button, five purchase packages and the free-gold button, then
 * checks a saved timestamp. If the timestamp named "past" is still in the future, a
 * ShopCountDownTimer counts down to it and the free-gold button is disabled. That timer's onFinish
 * enables the button again. A DismissListener is attached last.
 */
package com.qualator.itboy.crazyguess;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShopDialog extends Dialog
{
	LinearLayout freeGoldButton;
	CountDownTimer countDownTimer;
	TextView timerText;
	final PlayActivity activity;

	public ShopDialog(PlayActivity activity, Context context, int theme)
	{
		super(context, theme);
		this.activity = activity;
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_dialog);
		ImageView closeButton = (ImageView)findViewById(R.id.close);
		closeButton.setOnClickListener(new ShopCloseListener(this));

		LinearLayout package1 = (LinearLayout)findViewById(R.id.package1);
		package1.setOnClickListener(new BuyPackage1Listener(this));

		LinearLayout package2 = (LinearLayout)findViewById(R.id.package2);
		package2.setOnClickListener(new BuyPackage2Listener(this));

		LinearLayout package3 = (LinearLayout)findViewById(R.id.package3);
		package3.setOnClickListener(new BuyPackage3Listener(this));

		LinearLayout package4 = (LinearLayout)findViewById(R.id.package4);
		package4.setOnClickListener(new BuyPackage4Listener(this));

		LinearLayout package5 = (LinearLayout)findViewById(R.id.package5);
		package5.setOnClickListener(new BuyPackage5Listener(this));

		freeGoldButton = (LinearLayout)findViewById(R.id.free_gold);
		freeGoldButton.setOnClickListener(new FreeGoldClickListener(this));

		timerText = (TextView)findViewById(R.id.count_down);

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.activity);

		// If the key is missing, or the time has already passed, the free-gold button keeps the
		// state set in the layout.
		if (settings.contains("past"))
		{
			long past = settings.getLong("past", 0L);
			// past holds a future moment, so diff is the time still left, in milliseconds.
			long diff = past - System.currentTimeMillis();

			if (diff > 0L)
			{
				// The timer is given the exact remaining time with one-second steps.
				countDownTimer = new ShopCountDownTimer(this, diff, 1000L);

				countDownTimer.start();

				// The text is set now because the timer's first tick comes only one interval
				// later. For example, a diff of 90000 shows 00:01:30 right away.
				String buf = String.format("%02d:%02d:%02d", diff / 3600000L, diff % 3600000L / 60000L, diff % 60000L / 1000L);
				timerText.setText(buf);
				this.freeGoldButton.setClickable(false);
				this.freeGoldButton.setBackgroundResource(R.drawable.shop_bar_free_bg_pressed);
			}

		}

		setOnDismissListener(new DismissListener(this));
	}
}
