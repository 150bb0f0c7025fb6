/*
 * Checks that usage logs stay on the device while no server answers and go up to the local game
 * server once one runs. noServer makes every post fail. Each test then either reads the oldest
 * kept log through nextLog or reads what the server received. reportPolicy is a static field, so
 * the @After method puts it back to 0 after each test.
 */
package com.elrora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qualator.itboy.crazyguess.ModuleInitializer;
import com.qualator.itboy.crazyguess.RobolectricHost;
import com.qualator.itboy.crazyguess.Utils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import example.guessgame.GameServer;

public class UsageLogTest extends RobolectricHost {
	/** Points the app at a port where nothing listens, so every post fails at once. */
	private static void noServer() throws Exception {
		// Port 0 lets the system pick a free port. Closing the socket at once leaves a port where
		// nothing listens, so a connect is refused at once instead of waiting out the ten-second
		// timeout.
		ServerSocket free = new ServerSocket(0);
		free.close();
		// HttpURLConnection reads these JVM properties, so every post, whatever its URL, is sent
		// to the dead port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + free.getLocalPort());
	}

	/**
	 * Uploads and starts run on threads of their own, so this polls up to 200 times at 20 ms,
	 * about four seconds. It returns whatever has arrived by then, so a shortfall shows up in the
	 * caller's size check.
	 */
	private static List<String> waitForLogs(GameServer server, int count) throws InterruptedException {
		for (int i = 0; i < 200 && server.usageLogs().size() < count; i++) {
			Thread.sleep(20);
		}
		return server.usageLogs();
	}

	@After
	public void defaultPolicy() {
		UsageRecorder.reportPolicy = 0;
	}

	@Test
	public void aCrashIsKeptWithItsTraceExitsWithTenAndGoesUpInOrderAtTheNextStart() throws Exception {
		noServer();
		launch();
		// recordStart keeps its log from another thread, so poll until nextLog stops returning "".
		String act = UsageRecorder.nextLog(context());
		for (int i = 0; i < 200 && act.isEmpty(); i++) {
			Thread.sleep(20);
			act = UsageRecorder.nextLog(context());
		}
		assertTrue(act.matches("act\\d+"));
		Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
		assertSame(CrashHandler.getInstance(), installed);
		// A SecurityManager whose checkExit throws lets the test read the status the crash handler
		// exits with, without stopping the JVM. checkPermission allows everything else, so the old
		// manager can be put back afterwards.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			installed.uncaughtException(Thread.currentThread(), new IllegalStateException("one"));
			fail();
		} catch (SecurityException exit) {
			assertEquals("exit 10", exit.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// run() on this thread keeps the event log before the next step. With no server its post
		// fails, so it stays kept as "evnlevel_done".
		new RecordThread(context(), "level_done").run();

		// The next start's own act log goes up beside the kept ones.
		GameServer server = startGameServer();
		// The four expected logs are the earlier act, the err, the evn and the act of this new
		// start. The new start's post and the upload race, so only the order of the non-act logs
		// is checked: err before evn, the order they were kept in.
		ModuleInitializer.getInstance().init(context());
		List<String> taken = waitForLogs(server, 4);
		List<String> others = new ArrayList<>();
		for (String log : taken) {
			if (!log.startsWith("act")) {
				others.add(log);
			}
		}
		assertEquals(4, taken.size());
		assertTrue(taken.contains(act));
		assertEquals(2, others.size());
		assertTrue(others.get(0).startsWith("errjava.lang.IllegalStateException: one\n"));
		assertEquals("evnlevel_done", others.get(1));
		// Each log that went up is dropped, so nothing is left.
		assertEquals("", UsageRecorder.nextLog(context()));
	}

	@Test
	public void withNoServerAnUploadKeepsEveryLogInOrderAndPolicyOneDropsThem() throws Exception {
		noServer();
		// saveCrashLog writes before it returns, so "errtrace" is the oldest log.
		UsageRecorder.saveCrashLog(context(), "trace");
		new RecordThread(context(), 6).run();
		new RecordThread(context(), "tap").run();
		// The upload fails, nothing is dropped, and the oldest log stays first.
		new UploadTask(context()).run();
		assertEquals("errtrace", UsageRecorder.nextLog(context()));

		GameServer server = startGameServer();
		// Running the upload on this thread means the server has every log once run() returns,
		// oldest first.
		new UploadTask(context()).run();
		List<String> taken = server.usageLogs();
		assertEquals(3, taken.size());
		assertEquals("errtrace", taken.get(0));
		assertTrue(taken.get(1).matches("act\\d+"));
		assertEquals("evntap", taken.get(2));

		noServer();
		// With no server again, this act log can't go up and stays kept. Policy 1 then clears the
		// kept logs after the upload, although its post failed.
		new RecordThread(context(), 4).run();
		UsageRecorder.reportPolicy = 1;
		new UploadTask(context()).run();
		assertEquals("", UsageRecorder.nextLog(context()));
	}

	@Test
	public void onlyACmwapAccessPointCountsAsCmwap() {
		ConnectivityManager connectivity = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(connectivity).setActiveNetworkInfo(mobile);
		shadowOf(mobile).setExtraInfo("cmwap");
		// init reads the active network again on each call, so each call replaces the stored
		// access point. With no network it stores null, which the test expects not to count as
		// cmwap.
		ModuleInitializer.getInstance().init(context());
		assertTrue(Utils.isCmwap());
		shadowOf(mobile).setExtraInfo("cmnet");
		ModuleInitializer.getInstance().init(context());
		assertFalse(Utils.isCmwap());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ModuleInitializer.getInstance().init(context());
		assertFalse(Utils.isCmwap());
	}
}
