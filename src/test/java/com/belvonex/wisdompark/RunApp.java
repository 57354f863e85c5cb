/*
 * Single test that starts SplashActivity, follows the activity it starts, lets that screen settle,
 * and writes its drawn window to target/screen.png. NATIVE graphics mode makes draw produce real
 * pixels, not blank output.
 */
package com.belvonex.wisdompark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import com.belvonex.wisdompark.activity.SplashActivity;

/**
 * The Run command (mvn test -Dtest=RunApp): the app from its launcher to the screen the user lands
 * on, against the park server's stand-in, saved as target/screen.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp extends ParkTestCase {

	@Test
	public void run() throws Exception {
		SplashActivity splash = start(SplashActivity.class);
		// Advances the looper's virtual clock by 4.1 s without real waiting, past the splash delay
		// SplashActivityTest also relies on.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		Intent intent = shadowOf(splash).getNextStartedActivity();
		// The landing class is only known at run time, so it is loaded by name and started with
		// the splash's own intent, extras included.
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
		// A condition that is already true makes waitFor idle the main looper exactly once.
		waitFor(() -> true);
		View root = screen.getWindow().getDecorView();
		// Uses the decor view's laid-out size; a zero width or height would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target directory must already exist. try-with-resources closes the file even if
		// compress fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Landed on " + screen.getClass().getSimpleName() + ", screenshot target/screen.png");
	}
}
