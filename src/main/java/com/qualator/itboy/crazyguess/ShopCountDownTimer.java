/*
 * Countdown shown in the shop until free gold is available again. It updates the shop's timer text
 * each second and re-enables the free-gold button when time runs out.
 */
package com.qualator.itboy.crazyguess;

class ShopCountDownTimer extends CountDownTimer
{
	private final ShopDialog dialog;

	ShopCountDownTimer(ShopDialog shopdialog, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		dialog = shopdialog;
	}

	public void onFinish()
	{
		dialog.timerText.setText("分享到微信朋友圈");
		dialog.freeGoldButton.setClickable(true);
		dialog.freeGoldButton.setBackgroundResource(R.drawable.selector_shop_bar_free);
	}

	public void onTick(long millisUntilFinished, int percentComplete)
	{
		// The progress percent is ignored. The remaining time is shown as hours, minutes and
		// seconds, so 3723000 ms becomes 01:02:03.
		String buf = String.format("%02d:%02d:%02d", millisUntilFinished / 3600000L, millisUntilFinished % 3600000L / 60000L, millisUntilFinished % 60000L / 1000L);

		dialog.timerText.setText(buf);
	}
}
