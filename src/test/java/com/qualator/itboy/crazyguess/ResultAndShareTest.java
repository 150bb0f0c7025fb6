package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

public class ResultAndShareTest extends RobolectricHost {
	/**
	 * Reopens the share dialog for every share, then clicks one option in it, so each share in a
	 * test starts from a freshly shown dialog.
	 */
	private static void shareOption(PlayActivity play, int option) {
		play.helpButton.performClick();
		Dialog options = latestDialog();
		assertTrue(options instanceof ShareOptionsDialog);
		options.findViewById(option).performClick();
	}

	@Test
	public void pastTheLastLevelTheResultIsACertificateToShareAndLeave() throws Exception {
		launch();
		// Runs 203 times, so a fresh game stands at level 204, the last of the 204 levels that
		// StartTest counts; solving it makes progress 205.
		for (int i = 1; i < 204; i++) {
			GameProgress.getInstance().advanceProgress();
		}
		PlayActivity play = play(true, 204);
		tapTiles(play, play.currentPuzzle.answer);
		assertEquals(205, GameProgress.getInstance().getProgress());
		// The latest dialog is not the certificate, so the loop below searches every shown dialog,
		// and the last ResultDialog it meets wins.
		assertEquals("免费体验", text(latestDialog(), R.id.positive));
		Dialog certificate = null;
		for (Dialog shown : ShadowDialog.getShownDialogs()) {
			if (shown instanceof ResultDialog) {
				certificate = shown;
			}
		}
		assertEquals("猜你妹通关证书", text(certificate, R.id.title));
		assertEquals("未完待续……", text(certificate, R.id.answer));
		ImageView share = certificate.findViewById(R.id.action1);
		// Compares the resource the share icon was built from, since a drawable has no equality to
		// test.
		assertEquals(R.drawable.selector_pass_last, shadowOf(share.getDrawable()).getCreatedFromResId());
		share.performClick();
		assertTrue(latestDialog() instanceof ShareOptionsDialog);
		// The certificate's second action leaves the level, which finishes the activity.
		certificate.findViewById(R.id.action2).performClick();
		assertTrue(play.isFinishing());
	}

	@Test
	public void aSongIsSharedToWeChatFriendsMomentsOrAsATextLink() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		shareOption(play, R.id.friends);
		// Passing the log as the message shows the real line on failure; the transaction is
		// "music" followed by digits, and scene 0 is a friend.
		assertTrue(lastLog("WeChat"), lastLog("WeChat").matches("send music\\d+ scene 0 title 听得出来这是哪首歌吗，亲 from YOUR_WECHAT_APP_ID"));
		shareOption(play, R.id.friend_circle);
		assertTrue(lastLog("WeChat").contains(" scene 1 "));

		shareOption(play, R.id.others);
		// The other choice wraps a plain-text send intent in a chooser, and the text ends with the
		// puzzle id.
		Intent chooser = shadowOf(play).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("亲，听得出来这是哪首歌吗？ http://www.guessgame.example/resource/puzzle/share/" + play.currentPuzzle.id,
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Native graphics makes bitmaps real, so the saved picture can be decoded below.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPictureIsSharedAsAnImage() throws Exception {
		launch();
		PlayActivity play = play(true, 4);
		shareOption(play, R.id.friends);
		// A picture is sent with an "img" transaction and a null title.
		assertTrue(lastLog("WeChat"), lastLog("WeChat").matches("send img\\d+ scene 0 title null from YOUR_WECHAT_APP_ID"));

		shareOption(play, R.id.others);
		Intent send = shadowOf(play).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/*", send.getType());
		// The picture is written as result.jpg at the root of external storage and shared by its
		// file Uri.
		File shared = new File(Environment.getExternalStorageDirectory(), "result.jpg");
		assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertNotNull(BitmapFactory.decodeFile(shared.getPath()));

		// Without external storage there is no file to share, and the level stays open.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		shareOption(play, R.id.others);
		assertNull(shadowOf(play).getNextStartedActivity());
		assertFalse(play.isFinishing());
	}
}
