/*
 * Tests the two paid helps on a play screen: the tip, which locks one right letter for 100 gold,
 * and the bomb, which clears two tiles outside the answer for 50. visibleTiles counts tiles still
 * shown with a given letter. That count is how the tests see which tiles a help has taken or given
 * back.
 */
package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HintTest extends RobolectricHost {
	private static int visibleTiles(PlayActivity play, String letter) {
		int count = 0;
		for (TextView tile : play.letterViews) {
			if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals(letter)) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void aTipLocksOneRightLetterForAHundredGoldAndWithoutGoldOffersTheShop() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		String answer = play.currentPuzzle.answer;
		int[] before = new int[answer.length()];
		for (int i = 0; i < answer.length(); i++) {
			before[i] = visibleTiles(play, answer.substring(i, i + 1));
		}
		play.tipButton.performClick();
		// 100 starting gold minus 100 for the tip leaves 0.
		assertEquals("0", play.goldView.getText().toString());
		int filled = 0;
		for (int i = 0; i < answer.length(); i++) {
			TextView slot = play.answerViews.get(i);
			if (slot.length() > 0) {
				filled++;
				assertEquals(answer.substring(i, i + 1), slot.getText().toString());
				assertFalse(slot.isClickable());
				assertEquals(R.drawable.cell_answer_transparent, shadowOf(slot.getBackground()).getCreatedFromResId());
				// The tipped letter's tile is hidden, so one fewer of that letter stays in view.
				assertEquals(before[i] - 1, visibleTiles(play, slot.getText().toString()));
			}
		}
		assertEquals(1, filled);

		play.tipButton.performClick();
		// With no gold the second tip fills nothing and offers the shop instead.
		assertEquals(1, slots(play).length());
		Dialog prompt = latestDialog();
		assertEquals("客官，钱不够鸟~", text(prompt, R.id.message));
		prompt.findViewById(R.id.positive).performClick();
		assertTrue(latestDialog() instanceof ShopDialog);
		assertTrue(latestDialog().isShowing());

		// The open slots take letters outside the answer; the tip gives back the one it replaces.
		GameProgress.getInstance().addGold(100);
		// Picks one fewer letter than the answer has, none of them in the answer, so one slot
		// stays open.
		String wrong = "";
		for (char letter : play.currentPuzzle.allWords.toCharArray()) {
			if (answer.indexOf(letter) < 0 && wrong.length() < answer.length() - 1) {
				wrong += letter;
			}
		}
		tapTiles(play, wrong);
		String[] held = new String[answer.length()];
		int[] shown = new int[answer.length()];
		for (int i = 0; i < answer.length(); i++) {
			held[i] = play.answerViews.get(i).getText().toString();
			shown[i] = visibleTiles(play, held[i]);
		}
		play.tipButton.performClick();
		filled = 0;
		for (int i = 0; i < answer.length(); i++) {
			if (!held[i].equals(play.answerViews.get(i).getText().toString())) {
				filled++;
				assertEquals(answer.substring(i, i + 1), play.answerViews.get(i).getText().toString());
				assertEquals(shown[i] + 1, visibleTiles(play, held[i]));
			}
		}
		// Exactly one slot changed, to its right letter, and the letter it held came back into
		// view.
		assertEquals(1, filled);
		// Clicking the slots that are still clickable gives back their wrong letters. The locked
		// tip slots stay as they are.
		for (TextView slot : play.answerViews) {
			if (slot.isClickable() && slot.length() > 0) {
				slot.performClick();
			}
		}
		String missing = "";
		for (int i = 0; i < answer.length(); i++) {
			missing += play.answerViews.get(i).length() > 0 ? "" : answer.substring(i, i + 1);
		}
		tapTiles(play, missing);
		// Filling the gaps solves level 1, so progress moves to 2.
		assertEquals(2, GameProgress.getInstance().getProgress());

		// Each tip takes a tile still in view, also for a letter that the answer repeats.
		PlayActivity again = play(true, 1);
		GameProgress.getInstance().addGold(100 * answer.length());
		for (int i = 0; i < answer.length(); i++) {
			again.tipButton.performClick();
		}
		assertEquals(answer, slots(again));
		for (char letter : answer.toCharArray()) {
			// Splitting with limit -1 gives one more piece than there are matches. The difference
			// of the piece counts is therefore the difference of the letter counts, even when a
			// letter repeats. Example: a letter three times in allWords and twice in the answer
			// gives 4 − 3, so one tile stays in view.
			assertEquals(again.currentPuzzle.allWords.split("" + letter, -1).length - answer.split("" + letter, -1).length,
					visibleTiles(again, "" + letter));
		}
	}

	@Test
	public void aBombClearsTwoLettersOutsideTheAnswerAtEachPressAndTheUsedUpPressIsFree() throws Exception {
		launch();
		PlayActivity play = play(true, 1);
		String answer = play.currentPuzzle.answer;
		String[] letters = new String[24];
		for (int i = 0; i < 24; i++) {
			letters[i] = play.letterViews.get(i).getText().toString();
		}
		GameProgress.getInstance().addGold(1000);
		// Each press clears two tiles, so there are (24 − answer length) / 2 paid presses. A
		// four-letter answer gives 10 presses.
		int presses = (24 - answer.length()) / 2;
		for (int press = 1; press <= presses; press++) {
			play.bombButton.performClick();
			// 100 starting gold plus 1000 is 1100, less 50 per press.
			assertEquals("" + (1100 - 50 * press), play.goldView.getText().toString());
			int cleared = 0;
			for (int i = 0; i < 24; i++) {
				TextView tile = play.letterViews.get(i);
				if (tile.getVisibility() != View.VISIBLE) {
					cleared++;
					assertEquals("", tile.getText().toString());
					// letters holds the tiles' text from before any press, since a cleared tile's
					// text is "".
					assertFalse(answer.contains(letters[i]));
				}
			}
			assertEquals(Math.min(2 * press, 24 - answer.length()), cleared);
		}
		assertEquals(null, ShadowToast.getLatestToast());
		for (char letter : answer.toCharArray()) {
			assertTrue(visibleTiles(play, "" + letter) > 0);
		}
		play.bombButton.performClick();
		assertEquals("噢噢，不用再用炸弹了哦~", ShadowToast.getTextOfLatestToast());
		// The press made after the last clearing one shows a toast and charges nothing.
		assertEquals(1100 - 50 * presses, GameProgress.getInstance().getAvailableGold());
	}
}
