/*
 * Abstract countdown driven by a CountDownHandler, which shares this object's remaining, interval
 * and totalMillis fields and subtracts one interval per message. For example, 5000 ms with a 1000
 * ms interval gives ticks at 4000, 3000, 2000 and 1000 ms left (progress 20, 40, 60, 80), then
 * onFinish.
 */
package com.qualator.itboy.crazyguess;

import android.os.Handler;

public abstract class CountDownTimer
{
	long totalMillis;
	/**
	 * A Handler built with no arguments binds to the Looper of the constructing thread, so the
	 * timer must be created on a thread that has one.
	 */
	private Handler handler = new CountDownHandler(this);
	long remaining;
	final long interval;

	public CountDownTimer(long millisInFuture, long countDownInterval)
	{
		totalMillis = millisInFuture;
		interval = countDownInterval;
		remaining = millisInFuture;
	}

	/**
	 * Only pending messages are removed. remaining is kept, so a later start resumes from where
	 * the count stopped.
	 */
	public final void cancel()
	{
		handler.removeMessages(1);
	}

	public abstract void onFinish();

	public abstract void onTick(long millisUntilFinished, int progress);

	/**
	 * The first message is posted one interval later, so no tick fires at once. start is
	 * synchronized on the same object the handler locks.
	 */
	public synchronized final CountDownTimer start()
	{
		if (remaining <= 0L)
			onFinish();
		else
			handler.sendMessageDelayed(handler.obtainMessage(1), interval);
		return this;
	}
}
