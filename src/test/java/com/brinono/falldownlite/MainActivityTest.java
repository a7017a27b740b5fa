/*
 * Robolectric tests of the start and settings screens. They check that the saved best time is
 * loaded and shown again on each resume, that the buttons start the game or a view intent, and
 * that the volume bar saves and applies its value.
 */
package com.brinono.falldownlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsTheSavedBestTimeAndOpensGameAndLinks() {
		// The best time is written to the preferences before the activity is created, so onCreate
		// loads it into App.
		RuntimeEnvironment.getApplication().getSharedPreferences(App.PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putLong("bTime", 65432).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		TextView time = (TextView) main.findViewById(R.id.time);
		// 65432 ms is 1 min, 5 s and 432 ms, shown as minutes, seconds and milliseconds.
		assertEquals("01:05:432", time.getText().toString());

		main.findViewById(R.id.play).performClick();
		assertEquals(GameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		main.findViewById(R.id.rate).performClick();
		Intent rate = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(App.getInstance().RATE(), rate.getDataString());

		// Back from a game that set a new best time.
		controller.pause();
		App.getInstance().setBestTime(70000);
		// onResume reads App's in-memory best time, so 70000 ms now shows as one minute ten.
		controller.resume();
		assertEquals("01:10:000", time.getText().toString());
	}

	@Test
	public void settingsSavesAndAppliesTheVolume() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		SeekBar volume = (SeekBar) settings.findViewById(R.id.volume);
		// In a fresh test environment no volume is saved, and the bar starts full.
		assertEquals(volume.getMax(), volume.getProgress());

		// setProgress alone triggers the listener, which saves 0.4 both to storage and to App.
		volume.setProgress(volume.getMax() * 2 / 5);
		assertEquals(0.4f, App.getInstance().getVolume(settings), 0.0001f);
		assertEquals(0.4f, App.getInstance().getVolume(), 0.0001f);

		settings.findViewById(R.id.back).performClick();
		assertTrue(settings.isFinishing());
	}
}
