/*
 * Covers the settings dialog and what it opens: gift-code exchange, feedback, the about box and
 * the sound switch. It also covers the enlarged picture and the gift dialog's WeChat link.
 * settings opens the settings dialog from game_exit and checks that it is an AboutDialog. exchange
 * types a code into the first child of the entry dialog's content layout and confirms it.
 */
package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class DialogsTest extends RobolectricHost {
	private static Dialog settings(HomeActivity home) {
		home.findViewById(R.id.game_exit).performClick();
		assertTrue(latestDialog() instanceof AboutDialog);
		return latestDialog();
	}

	private static void exchange(HomeActivity home, String code) {
		settings(home).findViewById(R.id.iv_gift_code).performClick();
		Dialog enter = latestDialog();
		((EditText) ((LinearLayout) enter.findViewById(R.id.content)).getChildAt(0)).setText(code);
		enter.findViewById(R.id.positive).performClick();
	}

	@Test
	public void tappingThePictureEnlargesItAndAnotherTapClosesIt() throws Exception {
		launch();
		// Level 4 is a picture level, so tapping its picture opens an ImageDialog.
		PlayActivity play = play(true, 4);
		play.findViewById(R.id.meme_image).performClick();
		Dialog enlarged = latestDialog();
		assertTrue(enlarged instanceof ImageDialog);
		ImageView image = enlarged.findViewById(R.id.image);
		// The enlarged view shows the same Bitmap instance as the play screen.
		assertSame(play.currentBitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
		image.performClick();
		assertFalse(enlarged.isShowing());
	}

	@Test
	public void theSoundSwitchIsStoredWhenHomeCloses() throws Exception {
		launch();
		// A second home built by its own controller lets the test drive it through pause, stop and
		// destroy.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		CheckBox sound = settings(controller.get()).findViewById(R.id.sound_switcher);
		assertTrue(sound.isChecked());
		sound.performClick();
		// The click turns sound off in SoundManager at once. The stored preference is checked only
		// after the home closes.
		assertFalse(SoundManager.getInstance().isSoundOn());
		controller.pause().stop().destroy();
		assertFalse(PreferenceManager.getDefaultSharedPreferences(context()).getBoolean("sound", true));
	}

	@Test
	public void giftCodesPayOnceAndAWrongCodeIsToldSo() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		exchange(home, "QAZPLMCAI007");
		// 100 starting gold plus 50 makes 150. Using the same code again pays nothing.
		assertEquals(150, GameProgress.getInstance().getAvailableGold());
		assertEquals("恭喜客官，获得了50金币！", ShadowToast.getTextOfLatestToast());
		exchange(home, "QAZPLMCAI007");
		assertEquals("客官，您已经兑换过了哦~", ShadowToast.getTextOfLatestToast());
		exchange(home, "LIHUA");
		exchange(home, "LIHUA");
		// Two uses of LIHUA raise the gold from 150 to only 200, so it pays once.
		assertEquals(200, GameProgress.getInstance().getAvailableGold());
		exchange(home, "LIHUA2");
		assertEquals("客官，是不是兑换码输错了？", ShadowToast.getTextOfLatestToast());
		assertEquals(200, GameProgress.getInstance().getAvailableGold());
	}

	@Test
	public void settingsOpenFeedbackAndTheAboutBoxWithTheVersion() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		settings(home).findViewById(R.id.btn_go).performClick();
		// The feedback button logs "open feedback" under the UmengFeedback tag.
		assertEquals("open feedback", lastLog("UmengFeedback"));
		settings(home).findViewById(R.id.btn_cancel).performClick();
		// btn_cancel opens the about box, whose message carries the version line.
		assertTrue(text(latestDialog(), R.id.message).contains("版本：1.0.1\n"));
	}

	@Test
	public void theGiftDialogOpensWeChat() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		home.findViewById(R.id.game_about).performClick();
		latestDialog().findViewById(R.id.positive).performClick();
		// The test environment has no WeChat, so the open attempt logs that it is not installed.
		assertEquals("open: WeChat is not installed", lastLog("WeChat"));
	}
}
