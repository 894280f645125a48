/*
 * Robolectric tests for RestartGameDialog's static current-dialog reference. Showing a dialog
 * makes it current. Both a restart click and a dismiss clear the reference again. They also check
 * that the pinned ids in com.dorrevik.util.v match the app's real resources.
 */
package com.dorrevik.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dorrevik.util.v;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RestartGameDialogTest {
	private final Activity activity = Robolectric.setupActivity(Activity.class);

	@Test
	public void restartClickBroadcastsAndDropsReference() {
		RestartGameDialog dialog = new RestartGameDialog(activity, android.R.style.Theme_Dialog);
		dialog.show();
		assertSame(dialog, RestartGameDialog.getCurrentDialog());
		View button = dialog.findViewById(v.f.eB);
		// This proves the pinned layout id is the one Android assigns to dorrevik_restart_game in
		// this package.
		assertEquals(v.h.aB, activity.getResources().getIdentifier("dorrevik_restart_game", "layout", "com.belveren"));

		// The click sends the restart broadcast and drops the static reference, but leaves the
		// dialog itself showing.
		button.performClick();
		assertEquals("com.dorrevik.ACTION_RESTART_GAME",
				shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0).getAction());
		assertNull(RestartGameDialog.getCurrentDialog());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void dismissDropsReference() {
		RestartGameDialog dialog = new RestartGameDialog(activity, android.R.style.Theme_Dialog);
		dialog.show();
		dialog.dismiss();
		// Dialog's dismiss listener is sent as a message, so the looper must be idled before the
		// reference is cleared.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(RestartGameDialog.getCurrentDialog());
	}
}
