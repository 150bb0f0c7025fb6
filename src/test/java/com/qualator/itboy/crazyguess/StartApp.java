package com.qualator.itboy.crazyguess;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): opens the app as the launcher does, with the game server's
 * stand-in up, follows the splash, and prints and saves the screen it reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends RobolectricHost {
	@Test
	public void start() throws Exception {
		startGameServer();
		Activity reached = launch();
		System.out.println("Reached: " + reached.getClass().getSimpleName());
		View screen = reached.getWindow().getDecorView();
		printTexts(screen);
		// createBitmap throws on a zero width or height, so the decor view must have been laid out
		// by launch's setup().
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The target folder must exist, or opening the stream throws.
		String path = System.getProperty("user.dir") + "/target/" + reached.getClass().getSimpleName() + ".png";
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + path);
	}

	private static void printTexts(View view) {
		// Hidden TextViews are skipped, but a hidden group's children are still visited.
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
