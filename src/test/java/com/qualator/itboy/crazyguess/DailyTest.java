/*
 * Drives the daily challenge from the home screen. A newer set is downloaded from the local game
 * server and unpacked under CaiNiMei/daily on external storage. Finishing four or five riddles
 * pays gold. A finished day or a missing network only shows a toast. A zip entry that points
 * outside the folder is not written. daily resolves a file in the unpacked folder. startChallenge
 * confirms the rules dialog. waitForToast polls for a toast raised after background work.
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
import android.net.ConnectivityManager;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import example.guessgame.GameServer;

public class DailyTest extends RobolectricHost {
	private static File daily(String name) {
		return new File(Environment.getExternalStorageDirectory(), "CaiNiMei/daily/" + name);
	}

	private static void startChallenge(HomeActivity home) {
		home.findViewById(R.id.game_set).performClick();
		Dialog rules = latestDialog();
		assertEquals("每日精选", text(rules, R.id.title));
		rules.findViewById(R.id.positive).performClick();
	}

	/**
	 * Runs the main looper in 50 ms steps, at most 300 times, so the toast can be posted.
	 */
	private static String waitForToast() throws InterruptedException {
		for (int i = 0; i < 300 && ShadowToast.getLatestToast() == null; i++) {
			idle(50);
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void aNewerSetIsDownloadedUnpackedAndOpensOnItsFirstRiddle() throws Exception {
		startGameServer();
		HomeActivity home = (HomeActivity) launch();
		GameProgress.getInstance().advanceDayProgress();
		startChallenge(home);
		// A LoadingDialog stays up while the set downloads. By the time the play screen starts it
		// has closed.
		Dialog loading = latestDialog();
		assertTrue(loading instanceof LoadingDialog);
		assertTrue(loading.isShowing());

		Intent day = nextStarted(home);
		assertFalse(loading.isShowing());
		// main_or_day false marks a daily riddle rather than a main level.
		assertFalse(day.getBooleanExtra("main_or_day", true));
		assertEquals(1, day.getIntExtra("progress", 0));
		// After the download the stored day_version equals the server's version.
		assertEquals(GameServer.VERSION, PreferenceManager.getDefaultSharedPreferences(home).getInt("day_version", 0));
		assertTrue(daily("daily.db").isFile());
		assertTrue(daily("1.jpg").isFile());

		PlayActivity play = (PlayActivity) open(day);
		assertEquals(1, play.currentPuzzle.id);
		assertEquals("蓝色圆形", play.currentPuzzle.answer);
	}

	@Test
	public void theDayPaysThirtyAfterTheFourthOrSixtyForAllFive() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		// Unpacks the bundled set directly, so this test needs no server.
		home.unzipResources(GameServer.class.getResourceAsStream("daily.zip"));
		PlayActivity fourth = play(false, 4);
		tapTiles(fourth, fourth.currentPuzzle.answer);
		Dialog result = latestDialog();
		// The dialog after the fourth riddle offers to go on or to stop. action2 stops.
		assertEquals("选择“下一题”将进入最后一道题，答对最后一题可获得60金币，选择“结束挑战”将直接退出，可获得30金币", text(result, R.id.hint));
		result.findViewById(R.id.action2).performClick();
		// 100 starting gold plus 30 for stopping after the fourth makes 130. The day progress
		// stays at 4.
		assertEquals(130, GameProgress.getInstance().getAvailableGold());
		assertEquals(4, GameProgress.getInstance().getDayProgress());
		assertTrue(fourth.isFinishing());

		PlayActivity last = play(false, 4);
		tapTiles(last, last.currentPuzzle.answer);
		// action1 moves on to riddle 5. The 2.5 s idle lets its tiles appear before tapping.
		latestDialog().findViewById(R.id.action1).performClick();
		assertEquals(5, last.currentPuzzle.id);
		idle(2500);
		tapTiles(last, last.currentPuzzle.answer);
		// 130 plus 60 for the fifth makes 190, and a day progress of 6 marks the whole day done.
		assertEquals(190, GameProgress.getInstance().getAvailableGold());
		assertEquals("通关啦！", text(latestDialog(), R.id.title));
		assertEquals(6, GameProgress.getInstance().getDayProgress());
	}

	@Test
	public void withTheDayDoneOrNoNetworkTheChallengeOnlyToasts() throws Exception {
		startGameServer();
		HomeActivity home = (HomeActivity) launch();
		// Storing the server's version and advancing five times makes the set current and the day
		// finished.
		PreferenceManager.getDefaultSharedPreferences(home).edit().putInt("day_version", GameServer.VERSION).commit();
		for (int i = 0; i < 5; i++) {
			GameProgress.getInstance().advanceDayProgress();
		}
		startChallenge(home);
		assertEquals("您已经完成今日的挑战了，明天再来吧，少年！", waitForToast());
		assertNull(shadowOf(home).getNextStartedActivity());

		// The toast record is cleared so the next check sees only the new toast.
		ShadowToast.reset();
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Dialog before = latestDialog();
		home.findViewById(R.id.game_set).performClick();
		assertEquals("客官，需要联网才能进入每日精选哦~", ShadowToast.getTextOfLatestToast());
		// With no network no dialog opens and the toast shows at once, without waiting.
		assertEquals(before, latestDialog());
	}

	@Test
	public void aZipEntryThatClimbsOutOfTheFolderIsNotWritten() throws Exception {
		HomeActivity home = (HomeActivity) launch();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		// "../escaped.txt" would resolve to the storage root. The directory entry gets no bytes,
		// and "daily/kept.txt" checks that a normal entry still unpacks.
		for (String name : new String[] {"../escaped.txt", "daily/", "daily/kept.txt"}) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(name.endsWith("/") ? new byte[0] : name.getBytes("UTF-8"));
			zip.closeEntry();
		}
		zip.close();
		home.unzipResources(new ByteArrayInputStream(bytes.toByteArray()));
		assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.txt").exists());
		assertTrue(daily("kept.txt").isFile());
	}
}
