/*
 * Checks the home screen: the solved count and its percent line, the music toggle, the back
 * confirm, and the promo dialog, which shows once for a higher promo version and opens its
 * address.
 */
package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends RobolectricHost {
	@Test
	public void showsTheSolvedCountAndTheShareOfPlayersBeaten() throws Exception {
		launch();
		// Advancing 45 times from level 1 gives 46. A newly built home reads that number.
		for (int i = 1; i < 46; i++) {
			GameProgress.getInstance().advanceProgress();
		}
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("46", ((TextView) home.findViewById(R.id.player_count)).getText().toString());
		assertEquals("您已击溃15.33%的玩家", ((TextView) home.findViewById(R.id.percent)).getText().toString());
	}

	@Test
	public void musicToggleSwapsTheIconAndTheMusic() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		ImageView icon = home.findViewById(R.id.sound_icon);
		// Music is on at launch. Each tap swaps the icon and starts or stops the music.
		assertEquals(R.drawable.button_sound, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertTrue(home.music.isPlaying());

		home.findViewById(R.id.sound).performClick();
		assertEquals(R.drawable.button_mute, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertFalse(home.music.isPlaying());
		assertFalse(SoundManager.getInstance().isMusicOn());

		home.findViewById(R.id.sound).performClick();
		assertEquals(R.drawable.button_sound, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertTrue(home.music.isPlaying());
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog ask = latestDialog();
		assertEquals("客官，你真的要离开我吗？", text(ask, R.id.message));
		// The negative button only closes the dialog. The positive one finishes the home.
		ask.findViewById(R.id.negative).performClick();
		assertFalse(ask.isShowing());
		assertFalse(home.isFinishing());

		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		latestDialog().findViewById(R.id.positive).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void promoShowsOnceForEachHigherVersionAndOpensItsAddress() throws Exception {
		launch();
		assertNull(latestDialog());
		// Setting tuijian_ver to "3" makes the next home show the promo.
		context().getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("tuijian_ver", "3").commit();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Dialog promo = latestDialog();
		assertEquals("免费体验", text(promo, R.id.positive));
		promo.findViewById(R.id.positive).performClick();
		Intent opened = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://www.guessgame.example/mindex.htm", opened.getDataString());

		// Clearing the dialog record means a third home that shows no dialog proves version 3 is
		// offered only once.
		ShadowDialog.reset();
		Robolectric.buildActivity(HomeActivity.class).setup();
		assertNull(latestDialog());
	}
}
