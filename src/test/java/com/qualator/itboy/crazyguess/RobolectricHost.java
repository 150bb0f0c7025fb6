package com.qualator.itboy.crazyguess;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import example.guessgame.GameServer;
import mm.purchasesdk.Purchase;

/**
 * The host's settings that the start command and the tests share: media info for Robolectric's
 * MediaPlayer and external storage mounted. Robolectric keeps one class loader for all tests, so
 * the app's singletons are cleared before each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RobolectricHost {
	private GameServer gameServer;

	@Before
	public void setUpHost() throws Exception {
		// The looping home music lasts an hour, so it does not loop within a test (Robolectric's
		// player doubles its pending events at each loop); every other sound lasts 200 ms.
		DataSource homeMusic = DataSource.toDataSource("android.resource://" + context().getPackageName() + "/" + R.raw.bg1);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(homeMusic) ? 3600000 : 200, 0));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Only static fields typed as their own class are reset; any other static state carries
		// over between tests.
		for (Class<?> type : new Class<?>[] {GameProgress.class, RiddleDao.class, CommonDb.class, DbManager.class,
				SoundManager.class, ModuleInitializer.class, LoadingDialog.class}) {
			for (Field field : type.getDeclaredFields()) {
				if (field.getType() == type && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					field.set(null, null);
				}
			}
		}
	}

	@After
	public void tearDownHost() {
		// Resets the paid answer so one test's setting does not reach the next.
		Purchase.getInstance().answerPaidInTest(false);
		Thread.setDefaultUncaughtExceptionHandler(null);
		// Cleared so later tests do not send requests to a server that is stopped below.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		// Set only when a test called startGameServer.
		if (gameServer != null) {
			gameServer.stop();
		}
	}

	/** Starts the game server's stand-in and points the JVM's proxy setting at it. */
	protected GameServer startGameServer() throws Exception {
		gameServer = GameServer.start();
		// HTTP connections made for http URLs read these properties, so the app's URLs stay
		// unchanged.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(gameServer.port()));
		return gameServer;
	}

	protected static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper, and waits for background work, until the activity starts another. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		// Up to 300 rounds of 50 ms on the looper; the real sleep lets background threads finish,
		// since the looper's clock does not wait for them.
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(20);
		}
		throw new AssertionError("nothing started from " + activity);
	}

	/** Opens the app as the launcher does and follows the splash to the activity it hands over to. */
	protected static Activity launch() throws Exception {
		// The splash class comes from the manifest's launcher entry, so this needs no change if it
		// is renamed.
		Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
		assertNotNull(launcher);
		Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class), launcher).setup().get();
		return open(nextStarted(splash));
	}

	/** Starts the activity an intent names, as the system would. */
	static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
				intent).setup().get();
	}

	/** Lets the main looper run for the given time, giving background threads room to work. */
	static void idle(long millis) throws InterruptedException {
		// Runs in whole 50 ms steps, rounding up: idle(120) runs 150 ms.
		for (long step = 0; step < millis; step += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(5);
		}
	}

	/** Opens a level as the level map (main) or the daily check (day) does, and lets its tiles appear. */
	static PlayActivity play(boolean main, int progress) throws Exception {
		PlayActivity play = (PlayActivity) open(new Intent(context(), PlayActivity.class)
				.putExtra("main_or_day", main).putExtra("progress", progress));
		idle(2500);
		return play;
	}

	/** Taps, for each letter of the word, a pool tile showing it. */
	static void tapTiles(PlayActivity play, String word) {
		// One tile is tapped per letter; a letter with no visible tile showing it is skipped
		// without failing.
		for (char letter : word.toCharArray()) {
			for (TextView tile : play.letterViews) {
				if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals("" + letter)) {
					tile.performClick();
					break;
				}
			}
		}
	}

	static String slots(PlayActivity play) {
		StringBuilder text = new StringBuilder();
		for (TextView slot : play.answerViews) {
			// Empty slots add nothing, so a gap shortens the string rather than marking its place.
			text.append(slot.getText());
		}
		return text.toString();
	}

	/** The latest message that the app logged under the tag. */
	static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Throws when nothing was logged under the tag.
		return logs.get(logs.size() - 1).msg;
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	static String text(Dialog dialog, int id) {
		// Throws if the id is not in the dialog or is not a TextView.
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
