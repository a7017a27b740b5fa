/*
 * Robolectric tests of GameActivity, driven by idling the main looper so the engine's posted
 * frames run. Private fields and addBall are reached by reflection to check the player's balls,
 * shelves, bonuses and the physics world. They cover a whole game up to the end screen and its
 * best-time rule, each bonus kind, and how accelerometer tilt becomes gravity across a pause and
 * resume.
 */
package com.brinono.falldownlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.brinono.falldownlite.object.Ball;
import com.brinono.falldownlite.object.BallType;
import com.brinono.falldownlite.object.Shelf;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Vector;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	static void run(long millis) {
		// idleFor moves the looper's clock forward and runs whatever falls due, so with 16 ms
		// frames 100 ms runs about six frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the game's frames until it starts another screen, for at most two minutes of game time. */
	static Intent runUntilStarted(GameActivity game) {
		// 1200 steps of 100 ms make the two minutes; the first started screen ends the loop.
		for (int i = 0; i < 1200; i++) {
			run(100);
			Intent next = shadowOf(game).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		throw new AssertionError("the game started no screen");
	}

	/** Taps the game's pause button, at the top right of the portrait surface: down, move, then up. */
	static void touchPause(GameActivity game) {
		android.view.View surface = game.findViewById(R.id.rendersurfaceview);
		for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
			// Positions are fractions of the surface size, so the tap lands on the same spot
			// whatever size the surface has.
			surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0.86f * surface.getWidth(), 0.155f * surface.getHeight(), 0));
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object object, String name) throws Exception {
		// Only fields declared on GameActivity itself are found, not inherited ones.
		Field field = GameActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(object);
	}

	@Test
	public void gameRunsToItsEndAndKeepsOnlyALongerTimeAsBest() throws Exception {
		// With a best time of 0, any finished game is longer and must become the best.
		App.getInstance().setBestTime(0);
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		Ball player = GameActivityTest.<Vector<Ball>>field(game, "balls").elementAt(0);
		Intent end = runUntilStarted(game);

		assertEquals(EndActivity.class.getName(), end.getComponent().getClassName());
		assertTrue(game.isFinishing());
		assertFalse(game.getEngine().isRunning());
		assertDiscarded(game, player);
		long time = App.getInstance().getTime();
		// The stored time in milliseconds must match the engine's total within 60 ms, about four
		// frames.
		assertEquals(game.getEngine().getSecondsElapsedTotal() * 1000, time, 60);
		assertEquals(App.getInstance().timeToText(time), GameActivityTest.<ChangeableText>field(game, "timerText").getText());
		assertEquals(time, App.getInstance().getBestTime());
		assertEquals(time, App.getInstance().getBestTime(game));

		// A best time ten minutes above the first game's makes the second game the shorter one.
		App.getInstance().setBestTime(time + 600000);
		GameActivity shorter = Robolectric.setupActivity(GameActivity.class);
		runUntilStarted(shorter);
		assertEquals(time + 600000, App.getInstance().getBestTime());
		// The in-memory best keeps the raised value, while the saved one is still the first game's
		// time: the shorter game wrote nothing.
		assertEquals(time, App.getInstance().getBestTime(shorter));
	}

	/** Puts a bonus of the given kind where the player's ball is, as addBonus would, and runs one frame. */
	private Ball takeBonus(GameActivity game, BallType type) throws Exception {
		Ball player = GameActivityTest.<Vector<Ball>>field(game, "balls").elementAt(0);
		Method addBall = GameActivity.class.getDeclaredMethod("addBall", float.class, float.class, boolean.class, BallType.class);
		addBall.setAccessible(true);
		// Placing the bonus at the player's sprite makes the two overlap at once, so one frame is
		// enough to take it.
		Ball bonus = (Ball) addBall.invoke(game, player.getSprite().getX(), player.getSprite().getY(), false, type);
		bonus.setBonus(true);
		Field field = GameActivity.class.getDeclaredField("bonus");
		field.setAccessible(true);
		field.set(game, bonus);
		run(16);
		// A cleared bonus field shows the frame handled the pickup.
		assertNull(field.get(game));
		return bonus;
	}

	@Test
	public void eachBonusKindTakesEffectAndPassThroughEnds() throws Exception {
		GameActivity game = Robolectric.setupActivity(GameActivity.class);
		// 1.5 s of frames lets shelves appear before any bonus is taken.
		run(1500);
		Vector<Ball> balls = field(game, "balls");
		assertFalse(GameActivityTest.<Vector<Shelf>>field(game, "shelves").isEmpty());

		Ball joined = takeBonus(game, BallType.BALL);
		assertEquals(2, balls.size());
		assertFalse(joined.isBonus());
		assertEquals(BodyDef.BodyType.DynamicBody, joined.getBody().getType());

		float speed = field(game, "speed");
		Ball clock = takeBonus(game, BallType.CLOCK);
		// The speed must be 0.7 below its value before the clock, plus 0.003 from the one frame
		// run; from 1.0 that is 0.303.
		assertEquals(speed + 0.003f - 0.7f, (Float) field(game, "speed"), 0.0001f);
		assertNull(clock.getSprite().getParent());
		assertDiscarded(game, clock);

		takeBonus(game, BallType.BLUEBALL);
		assertPassThrough(game, true);

		// The pass-through lasts 5 s of the device clock.
		Thread.sleep(5100);
		run(16);
		assertPassThrough(game, false);
	}

	/** A ball taken off the scene keeps no physics connector and no music player. */
	private static void assertDiscarded(GameActivity game, Ball ball) throws Exception {
		PhysicsWorld world = field(game, "physicsWorld");
		// No connector for the sprite means its body no longer follows it in the physics world.
		assertNull(world.getPhysicsConnectorManager().findPhysicsConnectorByShape(ball.getSprite()));
		Field music = Ball.class.getDeclaredField("mMusic");
		music.setAccessible(true);
		assertTrue(((Music) music.get(ball)).isReleased());
	}

	/** While passing through, the shelves' bodies are off and the player's balls half transparent. */
	private static void assertPassThrough(GameActivity game, boolean on) throws Exception {
		assertEquals(on, field(game, "transparent"));
		for (Shelf shelf : GameActivityTest.<Vector<Shelf>>field(game, "shelves")) {
			assertEquals(!on, shelf.getBody().isActive());
		}
		for (Ball ball : GameActivityTest.<Vector<Ball>>field(game, "balls")) {
			assertEquals(on, ball.isTransparent());
			// The alpha is compared exactly, with no tolerance.
			assertEquals(on ? 0.5f : 1f, ball.getSprite().getAlpha(), 0);
		}
	}

	@Test
	public void tiltSteersGravityAndItsXOnlyRatchetsUpWhileTheGameIsResumed() throws Exception {
		// The activity is built step by step so the accelerometer exists before resume registers
		// the listener.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).create();
		SensorManager sensorManager = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		GameActivity game = controller.start().resume().visible().get();
		PhysicsWorld world = field(game, "physicsWorld");

		tilt(sensorManager, accelerometer, 1, 2);
		// Tilt (1, 2) gives gravity (16, 8): x comes from 8 times the sensor's y, and y from 8
		// times the sensor's x.
		assertEquals(new Vector2(16, 8), world.getGravity());
		tilt(sensorManager, accelerometer, 3, 1);
		// Tilt (3, 1) would give x 8, but x stays at 16 because it only rises; y becomes 24.
		assertEquals(new Vector2(16, 24), world.getGravity());
		tilt(sensorManager, accelerometer, 0, 5);
		// A larger y tilt raises x to 40, and a zero x tilt sets y to 0.
		assertEquals(new Vector2(40, 0), world.getGravity());

		controller.pause();
		// Pausing unregisters the game from the sensor manager.
		assertFalse(shadowOf(sensorManager).hasListener(game));
		controller.resume();
		tilt(sensorManager, accelerometer, 2, 6);
		// After resuming, events arrive again: (2, 6) gives x 48, above the previous 40, and y 16.
		assertEquals(new Vector2(48, 16), world.getGravity());
	}

	private static void tilt(SensorManager sensorManager, Sensor accelerometer, float x, float y) {
		// Each event is stamped with the current elapsed realtime in nanoseconds.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, 0})
				.setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}
}
