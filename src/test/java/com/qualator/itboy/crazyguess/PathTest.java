/*
 * Checks the level path. The grid of 204 cells numbers levels as a snake from the bottom up, and
 * shows only unlocked levels. The scroll view brings the current level into view, only unlocked
 * cells start a level, and a resume shows new progress.
 */
package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;

public class PathTest extends RobolectricHost {
	private static String cell(GridView grid, int position) {
		return ((TextView) grid.getChildAt(position)).getText().toString();
	}

	@Test
	public void levelsRunAsASnakeAndOnlyUnlockedOnesOpen() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		// Six advances make the current level 7.
		for (int i = 1; i < 7; i++) {
			GameProgress.getInstance().advanceProgress();
		}
		home.findViewById(R.id.game_start).performClick();
		PathActivity path = (PathActivity) open(shadowOf(home).getNextStartedActivity());
		assertEquals("7", ((TextView) path.findViewById(R.id.count_text)).getText().toString());
		GridView grid = path.findViewById(R.id.level_grid_view);
		assertEquals(204, grid.getChildCount());
		// bottom row 4..1 from the left, the row above 5..9 turned round, the top row 204..200
		assertEquals("1", cell(grid, 203));
		assertEquals("4", cell(grid, 200));
		assertEquals("5", cell(grid, 195));
		assertEquals("7", cell(grid, 197));
		assertEquals("", cell(grid, 198));
		assertEquals("", cell(grid, 0));

		idle(100);
		ScrollView scroll = path.findViewById(R.id.level_scroll);
		assertTrue(scroll.getScrollY() > 0);
		// After layout the current level's cell lies fully inside the visible part of the scroll
		// view.
		assertTrue(grid.getTop() + grid.getChildAt(197).getBottom() <= scroll.getScrollY() + scroll.getHeight());
		assertTrue(grid.getTop() + grid.getChildAt(197).getTop() >= scroll.getScrollY());

		grid.performItemClick(grid.getChildAt(198), 198, 0);
		// A blank, locked cell starts nothing.
		assertNull(shadowOf(path).getNextStartedActivity());
		grid.performItemClick(grid.getChildAt(197), 197, 0);
		Intent level = shadowOf(path).getNextStartedActivity();
		assertEquals(7, level.getIntExtra("progress", 0));
		assertTrue(level.getBooleanExtra("main_or_day", false));

		PlayActivity play = (PlayActivity) open(level);
		assertEquals(RiddleDao.getInstance().getRiddle(7).id, play.currentPuzzle.id);
		GameProgress.getInstance().advanceProgress();
		// Pausing and resuming reloads progress, so level 8 appears in cell 198 and cell 199 stays
		// blank.
		path.onPause();
		path.onResume();
		idle(100);
		assertEquals("8", ((TextView) path.findViewById(R.id.count_text)).getText().toString());
		assertEquals("8", cell(grid, 198));
		assertEquals("", cell(grid, 199));
	}
}
