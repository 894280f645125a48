/*
 * Runs the app the way the launcher would and leaves a record to inspect by hand instead of
 * asserting. It starts SplashActivity from the launch intent and renders it. It then advances the
 * clock until the splash starts its next activity, and builds AppActivity from that intent.
 * Finally it prints the text of every TextView and renders the main screen too.
 */
package com.belveren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the launcher does, under Robolectric: mvn -B test -Dtest=StartApp
 * Prints the main screen's views and writes target/splash.png and target/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws IOException {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belveren");
		Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		picture(splash, "target/splash.png");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(AppActivity.class, next).setup().get();
		// android.R.id.content is the parent of the layout set by setContentView, so only the
		// app's own views are printed.
		print(main.findViewById(android.R.id.content));
		picture(main, "target/main.png");
	}

	/**
	 * This walks the views depth first. Buttons and CheckBoxes are TextView subclasses, so their
	 * labels print too. Views that are neither a TextView nor a ViewGroup print nothing.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static void picture(Activity activity, String file) throws IOException {
		View root = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's size after layout, so it includes the window decor as
		// well as the content.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so Android ignores the quality argument of 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file);
	}
}
