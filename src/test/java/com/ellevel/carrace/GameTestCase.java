/*
 * Base for the game's Robolectric tests: each test builds a fresh GameCont, waits for the menu,
 * and then acts only through touches, sensor events, keys and the main looper's clock. Because the
 * engine steps a fixed 0.02 s per looper callback, idle(s) is game time. The finders look only at
 * an entity's direct children and compare regions by identity.
 */
package com.ellevel.carrace;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Launches GameCont as the program does and plays it: touches on the render surface view, tilt
 * through the accelerometer, keys and lifecycle through the activity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestCase {

	protected ActivityController<GameCont> controller;
	protected GameCont game;
	/**
	 * The scene shown right after setup; launch waits for the loader to replace it.
	 */
	protected Scene splash;
	/**
	 * Holds the accelerometer that start registers and that tilt feeds.
	 */
	private SensorManager sensors;

	@Before
	public void launch() throws InterruptedException {
		start();
		// The loading runs on a real thread: idle until the menu replaces the splash scene.
		long deadline = System.currentTimeMillis() + 30000;
		// Sleeping 5 ms of wall time lets the loading thread progress between the 0.1 s idles, for
		// at most 30 s of wall time.
		while (scene() == splash && System.currentTimeMillis() < deadline) {
			Thread.sleep(5);
			idle(0.1f);
		}
		assertTrue("menu never opened", scene() != splash);
	}

	protected void start() {
		// The game keeps its state in statics; a fresh process starts with these.
		GameCont.soundOn = true;
		GameCont.accX = 0;
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Registered before the activity is built, so the game finds an accelerometer from its
		// first lifecycle step.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		controller = Robolectric.buildActivity(GameCont.class).setup();
		game = controller.get();
		splash = scene();
	}

	protected Scene scene() {
		return game.getEngine().getScene();
	}

	protected void idle(float seconds) {
		// Runs every main-looper task that falls due within the span, truncated to whole
		// milliseconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	protected static Sprite find(Entity root, TextureRegion region) {
		List<Sprite> found = all(root, region);
		return found.isEmpty() ? null : found.get(0);
	}

	protected static List<Sprite> all(Entity root, TextureRegion region) {
		List<Sprite> found = new ArrayList<Sprite>();
		// Only direct children are searched, so a child scene must be passed as its own root.
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChild(i) instanceof Sprite && ((Sprite) root.getChild(i)).getTextureRegion() == region) {
				found.add((Sprite) root.getChild(i));
			}
		}
		return found;
	}

	protected static List<String> texts(Entity root) {
		List<String> found = new ArrayList<String>();
		for (int i = 0; i < root.getChildCount(); i++) {
			if (root.getChild(i) instanceof Text) {
				found.add(((Text) root.getChild(i)).getText());
			}
		}
		return found;
	}

	/** Presses and releases on the shape: HUD shapes are in camera coordinates, the rest in the scene's. */
	protected void tap(RectangularShape shape, boolean onHud) {
		float x = shape.getX() + shape.getWidth() / 2;
		// Scene shapes lose the camera's top, which the engine adds back: a centre at y 1000 with
		// minY 600 is touched at 400.
		float y = shape.getY() + shape.getHeight() / 2 - (onHud ? 0 : GameCont.camera.getMinY());
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** A touch at camera coordinates, sent in view pixels; the engine takes it on its next frame. */
	protected void touch(int action, float x, float y) {
		View view = game.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		// Camera space is 480 by 800, and this scaling undoes the engine's, so on a 960 by 1600
		// view x 240 is sent as 480.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// A 0.02 s idle runs one frame, so callers can check the touch's effects straight away.
		idle(0.02f);
	}

	/** Tilts the device: a negative sensor x is a tilt to the right. */
	protected void tilt(float sensorX) {
		Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The values are x, y, z as for a device lying flat; only x varies.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
				.setValues(new float[] { sensorX, 0, 9.8f }).setTimestamp(System.nanoTime()).build());
	}

	protected void backKey() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(0.02f);
	}

	protected void play() {
		// Play lies on the menu scene, so it is tapped as a scene shape.
		tap(find(scene(), GameCont.btnPlayRegion), false);
	}
}
