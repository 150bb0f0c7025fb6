/*
 * Tests the play screen. Letter tiles fill answer slots, wrong and right answers behave
 * differently, a picture level shows its picture, and a song level plays its song and pauses it.
 * sorted compares two strings as letter multisets. whilePreparing runs the main looper while a
 * song loads on another thread, so callbacks posted to the looper can run.
 */
package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

public class PlayTest extends RobolectricHost {
	private static String sorted(String letters) {
		char[] chars = letters.toCharArray();
		Arrays.sort(chars);
		return new String(chars);
	}

	/** Runs what is due on the main looper while the song loads on its own thread. */
	private static void whilePreparing(PlayActivity song) throws InterruptedException {
		// Waits at most 200 rounds of 10 ms for the player to exist and play.
		for (int i = 0; i < 200 && (song.songPlayer == null || !song.songPlayer.isPlaying()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void tilesFillTheSlotsInOrderAndASlotGivesItsLetterBack() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		StringBuilder tiles = new StringBuilder();
		for (TextView tile : play.letterViews) {
			assertEquals(View.VISIBLE, tile.getVisibility());
			tiles.append(tile.getText());
		}
		// The tiles hold exactly the letters of allWords, in any order.
		assertEquals(sorted(play.currentPuzzle.allWords), sorted(tiles.toString()));

		String answer = play.currentPuzzle.answer;
		tapTiles(play, answer.substring(0, 2));
		assertEquals(answer.substring(0, 2), slots(play));
		// Emptying slot 0 gives its letter back. The next tap fills that first empty slot rather
		// than the end.
		play.answerViews.get(0).performClick();
		assertEquals(answer.substring(1, 2), slots(play));
		assertEquals("", play.answerViews.get(0).getText().toString());
		tapTiles(play, answer.substring(0, 1));
		assertEquals(answer.substring(0, 2), slots(play));
	}

	@Test
	public void aWrongAnswerFlashesAndStays() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		String wrong = "";
		for (char letter : play.currentPuzzle.allWords.toCharArray()) {
			// Takes answerLength letters, none of them in the answer, so every slot fills with a
			// wrong answer.
			if (play.currentPuzzle.answer.indexOf(letter) < 0 && wrong.length() < play.answerLength) {
				wrong += letter;
			}
		}
		tapTiles(play, wrong);
		assertEquals(wrong, slots(play));
		idle(150);
		// The text turns red after about 150 ms and white again about 120 ms later.
		assertEquals(Color.RED, play.answerViews.get(0).getCurrentTextColor());
		idle(120);
		assertEquals(Color.WHITE, play.answerViews.get(0).getCurrentTextColor());
		idle(1000);
		// The wrong letters stay, progress doesn't move, and no dialog opens.
		assertEquals(wrong, slots(play));
		assertEquals(1, GameProgress.getInstance().getProgress());
		assertNull(latestDialog());
	}

	@Test
	public void theRightAnswerAdvancesOncePaysFiveAndTheResultLeadsOn() throws Exception {
		launch();
		// A value never stored reads as its default, and the level still loads the gold.
		PreferenceManager.getDefaultSharedPreferences(context()).edit().remove("mDayProgress").commit();
		PlayActivity play = play(true, 1);
		String answer = play.currentPuzzle.answer;
		tapTiles(play, answer);
		// Solving level 1 moves progress from 1 to 2 and gold from 100 to 105.
		assertEquals(2, GameProgress.getInstance().getProgress());
		assertEquals("105", play.goldView.getText().toString());
		Dialog result = latestDialog();
		assertTrue(result instanceof ResultDialog);
		assertEquals(answer, text(result, R.id.answer));

		result.findViewById(R.id.action1).performClick();
		assertFalse(result.isShowing());
		assertEquals(RiddleDao.getInstance().getRiddle(2).id, play.currentPuzzle.id);
		assertEquals(play.currentPuzzle.answer.length(), play.answerViews.size());
		assertEquals("", slots(play));
		// Tiles come into view over time, so the last tile is checked after 2.5 s.
		idle(2500);
		assertEquals(View.VISIBLE, play.letterViews.get(23).getVisibility());

		PlayActivity again = play(true, 1);
		tapTiles(again, answer);
		// Solving level 1 again after it is passed neither advances nor pays.
		assertEquals(2, GameProgress.getInstance().getProgress());
		assertEquals("105", again.goldView.getText().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPictureLevelShowsItsPicture() throws Exception {
		launch();
		PlayActivity picture = play(true, 4);
		assertEquals(1, picture.currentPuzzle.type);
		Bitmap shown = ((BitmapDrawable) ((ImageView) picture.findViewById(R.id.meme_image)).getDrawable()).getBitmap();
		assertEquals(160, shown.getWidth());
		int grey = shown.getPixel(80, 100);
		// Only red and blue are checked against a grey of 0x9E, within 8.
		assertTrue(Math.abs(Color.red(grey) - 0x9E) < 8 && Math.abs(Color.blue(grey) - 0x9E) < 8);
		// A picture level creates no song player.
		assertNull(picture.songPlayer);
	}

	@Test
	public void aSongLevelPlaysItsSongAndPauses() throws Exception {
		launch();
		PlayActivity song = play(true, 1);
		assertEquals(2, song.currentPuzzle.type);
		// Waits until the player exists and the song has finished playing through.
		for (int i = 0; i < 100 && (song.songPlayer == null || song.playingSong); i++) {
			idle(50);
			Thread.sleep(20);
		}
		// the song has been played through, with its length on the round progress view
		assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(song.songPlayer).getState());
		assertEquals(200f, song.progressView.getMax(), 0f);
		assertFalse(song.playingSong);
		assertEquals(R.drawable.play_music_play, shadowOf(song.pauseIcon.getDrawable()).getCreatedFromResId());
		assertTrue(song.bgPlayer.isPlaying());

		// Tapping the icon replays the song, shows the pause icon and pauses the background music.
		song.pauseIcon.performClick();
		whilePreparing(song);
		assertTrue(song.songPlayer.isPlaying());
		assertEquals(R.drawable.play_music_pause, shadowOf(song.pauseIcon.getDrawable()).getCreatedFromResId());
		assertFalse(song.bgPlayer.isPlaying());
		// A second tap releases the player, sets it to null and resumes the background music.
		song.pauseIcon.performClick();
		assertFalse(song.playingSong);
		assertNull(song.songPlayer);
		assertTrue(song.bgPlayer.isPlaying());
	}
}
