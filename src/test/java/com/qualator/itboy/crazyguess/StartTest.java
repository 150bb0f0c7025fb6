/*
 * Tests the first and later starts. The first launch reaches HomeActivity with 100 gold and a
 * player count of 1. It numbers the 204 riddles 1 to 204 with the ids in PINNED first, and each
 * riddle's 24-letter pool holds its answer. A later start reaches home only after about 900 ms and
 * keeps the same order and the saved gold.
 */
package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class StartTest extends RobolectricHost {
	/**
	 * Riddle ids expected at levels 1 to 20, in this order.
	 */
	private static final int[] PINNED = {251, 55, 291, 292, 248, 263, 247, 218, 204, 266, 267, 270, 257, 262, 265, 287, 252, 253, 254, 268};

	@Test
	public void firstStartCopiesTheRiddlesShufflesThemAndGivesGold() throws Exception {
		Activity home = launch();
		assertTrue(home instanceof HomeActivity);
		assertEquals("1", ((TextView) home.findViewById(R.id.player_count)).getText().toString());
		assertEquals(100, GameProgress.getInstance().getAvailableGold());

		Cursor rows = CommonDb.getInstance().getDatabase().rawQuery("select id, order_number from riddle order by order_number", null);
		int[] firstIds = new int[PINNED.length];
		for (int level = 1; level <= 204; level++) {
			assertTrue(rows.moveToNext());
			// Requiring order_number to equal the level rules out gaps and duplicates; isLast
			// below proves there are exactly 204 rows.
			assertEquals(level, rows.getInt(1));
			if (level <= PINNED.length) {
				firstIds[level - 1] = rows.getInt(0);
			}
		}
		assertTrue(rows.isLast());
		rows.close();
		assertArrayEquals(PINNED, firstIds);

		Set<Integer> types = new HashSet<Integer>();
		for (int level = 1; level <= 204; level++) {
			Riddle riddle = RiddleDao.getInstance().getRiddle(level);
			assertEquals(24, riddle.allWords.length());
			String pool = riddle.allWords;
			for (char letter : riddle.answer.toCharArray()) {
				assertTrue(riddle.id + " " + riddle.answer, pool.indexOf(letter) >= 0);
				// Removing each matched letter once means a repeated letter must appear as often
				// in the pool; answer "AA" needs two A's.
				pool = pool.replaceFirst("" + letter, "");
			}
			if (level <= PINNED.length) {
				types.add(riddle.type);
			}
		}
		// The pinned levels hold both types 1 and 2 and no other.
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2)), types);
	}

	@Test
	public void laterStartsGoHomeAfter900MillisecondsWithoutShufflingAgain() throws Exception {
		launch();
		int firstLevelId = RiddleDao.getInstance().getRiddle(1).id;
		// Spending 50 shows that a later start keeps the saved 50 rather than granting 100 again.
		GameProgress.getInstance().spendGold(50);

		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle(850);
		// Nothing has started at 850 ms; nextStarted then idles in 50 ms steps until the splash
		// hands over.
		assertNull(shadowOf(splash).getNextStartedActivity());
		Activity home = open(nextStarted(splash));
		assertTrue(home instanceof HomeActivity);
		assertTrue(splash.isFinishing());
		// The same id at level 1 shows the riddles were not shuffled again.
		assertEquals(firstLevelId, RiddleDao.getInstance().getRiddle(1).id);
		assertEquals(50, GameProgress.getInstance().getAvailableGold());
	}
}
