package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.qualator.itboy.crazyguess.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import mm.purchasesdk.Purchase;

public class ShopTest extends RobolectricHost {
	/**
	 * Package views in shop order; index i matches gold[i] below.
	 */
	private static final int[] PACKAGES = {R.id.package1, R.id.package2, R.id.package3, R.id.package4, R.id.package5};

	private static Dialog openShop(PlayActivity play) {
		play.findViewById(R.id.cash_container).performClick();
		assertTrue(latestDialog() instanceof ShopDialog);
		return latestDialog();
	}

	@Test
	public void aPackagePaysItsGoldOnlyWhenTheBillIsPaid() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		Dialog shop = openShop(play);
		// Purchase answers unpaid by default, so the first-start 100 gold stays.
		shop.findViewById(R.id.package1).performClick();
		// Lets the main looper run before the gold view is read.
		idle(50);
		assertEquals("100", play.goldView.getText().toString());

		// tearDownHost turns this back off after the test.
		Purchase.getInstance().answerPaidInTest(true);
		// Running totals from 100: adding 200, 600, 1500, 3500 and 6000 gives 300, 900, 2400, 5900
		// and 11900.
		int[] gold = {300, 900, 2400, 5900, 11900};
		for (int i = 0; i < PACKAGES.length; i++) {
			shop.findViewById(PACKAGES[i]).performClick();
			idle(50);
			assertEquals("" + gold[i], play.goldView.getText().toString());
			// The ad status becomes 1 from the third package on and stays 1.
			assertEquals(i >= 2 ? 1 : 0, GameProgress.getInstance().getAdStatus());
		}
	}

	@Test
	public void sharingToMomentsPaysTwentyOnceAndLocksFreeGoldForFourHours() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		Dialog shop = openShop(play);
		shop.findViewById(R.id.free_gold).performClick();
		assertFalse(shop.isShowing());
		assertTrue(lastLog("WeChat").contains(" scene 1 "));

		Intent answer = new Intent(context(), WXEntryActivity.class).putExtra("errCode", 0);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get().isFinishing());
		// A second success answer must not pay again, so gold is 100 plus 20, not 140.
		Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		assertEquals(120, GameProgress.getInstance().getAvailableGold());
		long past = PreferenceManager.getDefaultSharedPreferences(context()).getLong("past", 0);
		// "past" is when free gold unlocks: now plus four hours, within a minute.
		assertTrue(Math.abs(past - System.currentTimeMillis() - 4 * 3600000L) < 60000);

		shop = openShop(play);
		TextView timer = shop.findViewById(R.id.count_down);
		// A few seconds have gone, so the countdown reads 03:59:xx.
		assertTrue(timer.getText().toString(), timer.getText().toString().startsWith("03:59:"));
		assertFalse(shop.findViewById(R.id.free_gold).isClickable());
		assertEquals(R.drawable.shop_bar_free_bg_pressed, shadowOf(shop.findViewById(R.id.free_gold).getBackground()).getCreatedFromResId());
	}
}
