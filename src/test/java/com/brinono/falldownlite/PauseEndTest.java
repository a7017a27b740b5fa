/*
 * Robolectric tests of the pause and end screens. pauseGame stores a running game's controller in
 * a field, taps its pause button and builds the pause screen from the captured intent, because
 * Robolectric only records started activities and does not launch them. Each pause test then
 * presses one button and checks which activities finish and what starts next. The end screen test
 * sets App's times directly and reads the share post from the log.
 */
package com.brinono.falldownlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PauseEndTest {
	private ActivityController<GameActivity> game;

	/** Starts a game, touches its pause button and opens the pause screen, as the system would. */
	private PauseActivity pauseGame() {
		// setup creates, starts, resumes and shows the game, so its frames run.
		this.game = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivityTest.run(200);
		GameActivityTest.touchPause(this.game.get());
		Intent pause = shadowOf(this.game.get()).getNextStartedActivity();
		assertEquals(PauseActivity.class.getName(), pause.getComponent().getClassName());
		// One tap of down, move and up must start exactly one pause screen.
		assertNull(shadowOf(this.game.get()).getNextStartedActivity());
		// App has to hold this game, because the pause screen reaches the game only through App.
		assertSame(this.game.get(), App.getInstance().getGame());
		// Pausing the controller does what the system does when the pause screen covers the game;
		// the resume test relies on the engine being stopped afterwards.
		this.game.pause();
		PauseActivity activity = Robolectric.buildActivity(PauseActivity.class, pause).setup().get();
		// The ad banner is expected as the second child of the pause layout.
		assertTrue(((ViewGroup) activity.findViewById(R.id.pauselayout)).getChildAt(1) instanceof AdView);
		return activity;
	}

	@Test
	public void resumeGoesBackToTheRunningGame() throws Exception {
		PauseActivity pause = pauseGame();
		assertFalse(this.game.get().getEngine().isRunning());
		float total = this.game.get().getEngine().getSecondsElapsedTotal();

		pause.findViewById(R.id.resume).performClick();
		assertTrue(pause.isFinishing());
		// Finishing the pause screen would bring the game back to the front, so the controller is
		// resumed by hand.
		this.game.resume();
		GameActivityTest.run(500);
		// A growing total shows the engine is running frames again.
		assertTrue(this.game.get().getEngine().getSecondsElapsedTotal() > total);
		assertFalse(GameActivityTest.<Boolean>field(this.game.get(), "isOnPause"));
	}

	@Test
	public void restartEndsThePausedGameAndStartsANewOne() {
		PauseActivity pause = pauseGame();
		pause.findViewById(R.id.restart).performClick();
		assertTrue(this.game.get().isFinishing());
		assertTrue(pause.isFinishing());
		// The new game is started from the pause screen, not from the finished game.
		assertEquals(GameActivity.class.getName(), shadowOf(pause).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void mainMenuEndsThePausedGame() {
		PauseActivity pause = pauseGame();
		pause.findViewById(R.id.mainmenu).performClick();
		assertTrue(this.game.get().isFinishing());
		assertTrue(pause.isFinishing());
		// Nothing is started: the main menu shows because the game and the pause screen end.
		assertEquals(null, shadowOf(pause).getNextStartedActivity());
	}

	@Test
	public void endShowsBothTimesSharesAndRestarts() {
		// 65432 ms shows as 01:05:432, and 125000 ms as 02:05:000.
		App.getInstance().setTime(65432);
		App.getInstance().setBestTime(125000);
		EndActivity end = Robolectric.setupActivity(EndActivity.class);
		assertEquals("01:05:432", ((TextView) end.findViewById(R.id.time)).getText().toString());
		assertEquals("02:05:000", ((TextView) end.findViewById(R.id.besttime)).getText().toString());

		end.findViewById(R.id.share).performClick();
		// Facebook.request writes the call to the log under the tag Facebook instead of sending
		// it, so the first entry is the post.
		String post = ShadowLog.getLogsForTag("Facebook").get(0).msg;
		assertTrue(post, post.startsWith("POST me/feed "));
		assertTrue(post, post.contains("message=I falldowned in 01:05:432 seconds"));
		assertTrue(post, post.contains("link=" + App.getInstance().LINK()));

		end.findViewById(R.id.restart).performClick();
		assertTrue(end.isFinishing());
		assertEquals(GameActivity.class.getName(), shadowOf(end).getNextStartedActivity().getComponent().getClassName());

		// A new end screen is needed because the first is already finishing after restart.
		EndActivity toMenu = Robolectric.setupActivity(EndActivity.class);
		toMenu.findViewById(R.id.mainmenu).performClick();
		assertTrue(toMenu.isFinishing());
	}
}
