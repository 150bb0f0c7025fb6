package com.qualator.itboy.crazyguess;

import android.os.Handler;
import android.os.Message;

/**
 * Drives CountDownTimer. Each message of what 1 takes one interval off and schedules the next.
 */
class CountDownHandler extends Handler
{
	private final CountDownTimer timer;

	CountDownHandler(CountDownTimer timer)
	{
		this.timer = timer;
	}

	public void handleMessage(Message msg)
	{
		// Locked on the timer so a step cannot interleave with the synchronized start().
		synchronized (timer)
		{
			if (msg.what==1)
			{
				timer.remaining -= timer.interval;

				if (timer.remaining <= 0L)
				{
					timer.onFinish();
				} else {
					// With 1000 ms steps and 2500 ms remaining, the last 500 ms runs without a
					// tick before onFinish.
					if (timer.remaining < timer.interval) {
						// last, shorter step without a tick
						sendMessageDelayed(obtainMessage(1), timer.remaining);
					} else {
						sendMessageDelayed(obtainMessage(1), timer.interval);
						// progress is the elapsed share of the total time in percent
						timer.onTick(timer.remaining, (int) (100L * (timer.totalMillis - timer.remaining) / timer.totalMillis));
					}
				}

			}
		}
	}
}
