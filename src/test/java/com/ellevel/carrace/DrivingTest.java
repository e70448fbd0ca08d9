/*
 * Plays runs from the menu and checks the driving rules by their numbers: steering, boost,
 * scoring, levels, enemy recycling and crashes. Each test taps Play, advances game time with idle,
 * and then reads MainScene's statics and the scene's direct children.
 */
package com.ellevel.carrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;

import com.ellevel.carrace.views.MainScene;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

public class DrivingTest extends GameTestCase {

	private Sprite car() {
		return find(scene(), GameCont.playerRegion);
	}

	private List<Sprite> enemies() {
		List<Sprite> enemies = new ArrayList<Sprite>();
		for (TextureRegion region : new TextureRegion[] { GameCont.enemy1Region, GameCont.enemy2Region,
				GameCont.enemy3Region, GameCont.enemy4Region, GameCont.enemy5Region }) {
			enemies.addAll(all(scene(), region));
		}
		return enemies;
	}

	@Test
	public void tiltSteersTheCarUntilARoadEdgeEndsTheRun() {
		play();
		Sprite car = car();
		float x = car.getX();
		// A sensor x of -2 steers right: the car moves 2 × 110 × 0.4 = 88 pixels in 0.4 s, within
		// 5, and turns 2 × 3 = 6 degrees.
		tilt(-2);
		idle(0.4f);
		assertEquals(x + 2 * 110 * 0.4f, car.getX(), 5);
		assertEquals(2 * 3, car.getRotation(), 0.01);
		assertFalse(MainScene.isGameOver);

		// The next 0.4 s takes the car's right side to 399 or beyond, which ends the run.
		idle(0.4f);
		assertTrue(MainScene.isGameOver);
		assertTrue(car.getX() + car.getWidth() >= 399);
		assertNotNull(find(scene(), GameCont.bangRegion));
		assertTrue(GameCont.sBlast.isPlaying());
		assertNull(scene().getChildScene());
		idle(1f);
		assertNotNull(find(scene().getChildScene(), GameCont.btnRestartRegion));
	}

	@Test
	public void holdingTheScreenBoostsSwapsTheLoopAndScoresDouble() {
		play();
		HUD hud = GameCont.camera.getHUD();
		Sprite car = car();
		// Holding a press swaps the loop for the high one; 240, 500 are camera coordinates.
		touch(MotionEvent.ACTION_DOWN, 240, 500);
		assertTrue(MainScene.tapped);
		assertTrue(GameCont.sLoopHigh.isPlaying());
		assertFalse(GameCont.sLoop.isPlaying());
		float y = car.getY();
		idle(1f);
		// While boosted, the car climbs 300 + 150 = 450 pixels in one second and scores 2 points
		// instead of 1.
		assertEquals(-300 - 150, car.getY() - y, 1);
		assertTrue(texts(hud).contains("Score: 2"));

		// After release, the next second climbs 300 pixels and adds 1 point, making 3.
		touch(MotionEvent.ACTION_UP, 240, 500);
		assertFalse(MainScene.tapped);
		assertTrue(GameCont.sLoop.isPlaying());
		assertFalse(GameCont.sLoopHigh.isPlaying());
		y = car.getY();
		idle(1f);
		assertEquals(-300, car.getY() - y, 1);
		assertTrue(texts(hud).contains("Score: 3"));
	}

	@Test
	public void scoreRisesEachSecondAndTenPointsStepUpTheLevel() {
		play();
		HUD hud = GameCont.camera.getHUD();
		idle(1f);
		assertTrue(texts(hud).contains("Score: 1"));
		idle(8.5f);
		assertTrue(texts(hud).contains("Score: 9"));
		// At 9.5 s, with a score of 9, the first level still holds: velY is -300 and max is 160.
		assertEquals(-300, MainScene.velY, 0);
		assertEquals(160, MainScene.max);

		// The tenth point steps up the level: velY goes from -300 to -380, min becomes 80 and max
		// drops from 160 to 140, and a Level Up! text shows that is gone a second later.
		idle(1f);
		assertTrue(texts(hud).contains("Score: 10"));
		assertEquals(-380, MainScene.velY, 0);
		assertEquals(80, MainScene.min);
		assertEquals(140, MainScene.max);
		assertTrue(texts(hud).contains("Level Up!"));
		idle(1f);
		assertFalse(texts(hud).contains("Level Up!"));
	}

	@Test
	public void carsMoveUpAndAPassedOneGoesAboveTheLastAtTheLevelsGap() {
		play();
		List<Sprite> enemies = enemies();
		assertEquals(12, enemies.size());
		Sprite last = MainScene.lastEnemy.getEnemy();
		Sprite passed = enemies.get(enemies.get(0) == last ? 1 : 0);
		float y = passed.getY();
		idle(0.5f);
		assertEquals(-260 * 0.5f, passed.getY() - y, 1);

		// the gap of the current level, and the car left more than 400 below the camera centre
		MainScene.min = MainScene.max = 300;
		passed.setPosition(passed.getX(), GameCont.camera.getCenterY() + 401);
		idle(0.02f);
		// One frame recycles it as lastEnemy and places it its own height plus the gap of 300
		// above the previous last, within 6 for motion.
		assertSame(passed, MainScene.lastEnemy.getEnemy());
		assertEquals(last.getY() - passed.getHeight() - 300, passed.getY(), 6);
	}

	@Test
	public void drivingIntoACarEndsTheRun() {
		play();
		Sprite car = car();
		Sprite next = enemies().get(0);
		for (Sprite enemy : enemies()) {
			if (enemy.getY() > next.getY()) {
				next = enemy;
			}
		}
		// line up with the nearest car, clear of the road edges, then boost into it
		float target = Math.max(110, Math.min(370, next.getX() + next.getWidth() / 2));
		// Example: a target of 300 with the car centred at 240 gives dx 60, so a sensor x of -1
		// steers right for 60 / 110 ≈ 0.55 s.
		float dx = target - (car.getX() + car.getWidth() / 2);
		tilt(dx > 0 ? -1 : 1);
		idle(Math.abs(dx) / 110);
		tilt(0);
		touch(MotionEvent.ACTION_DOWN, 240, 500);
		for (int i = 0; i < 150 && !MainScene.isGameOver; i++) {
			idle(0.1f);
		}
		assertTrue(MainScene.isGameOver);
		// Still clear of both edges, the car ended against the enemy, with its top meeting the
		// enemy's bottom within 20.
		assertTrue(car.getX() > 82 && car.getX() + car.getWidth() < 399);
		assertEquals(next.getY() + next.getHeight(), car.getY(), 20);
		assertNotNull(find(scene(), GameCont.bangRegion));
	}

	@Test
	public void stripsAndTreesAreRecycledAboveTheCameraAsItFollowsTheCar() {
		play();
		float[] tops = { Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE };
		idle(5f);
		int[] counts = new int[3];
		for (int i = 0; i < scene().getChildCount(); i++) {
			if (!(scene().getChild(i) instanceof Sprite)) {
				continue;
			}
			Sprite sprite = (Sprite) scene().getChild(i);
			// Kind 0 is a strip, 1 and 2 are tree-width sprites left or right of x 240, and -1 is
			// anything else; width alone marks a sprite as a tree.
			int kind = sprite.getTextureRegion() == GameCont.stripRegion ? 0
					: sprite.getTextureRegion().getWidth() != GameCont.treeRegion.getWidth() ? -1 : sprite.getX() < 240 ? 1 : 2;
			if (kind >= 0) {
				counts[kind]++;
				tops[kind] = Math.min(tops[kind], sprite.getY());
				assertTrue(sprite.getY() <= GameCont.camera.getCenterY() + 400 + 10);
			}
		}
		// Ten of each kind remain after 5 s, and each kind reaches above the camera's top.
		assertEquals(10, counts[0]);
		assertEquals(10, counts[1]);
		assertEquals(10, counts[2]);
		for (float top : tops) {
			assertTrue(top < GameCont.camera.getMinY());
		}
	}
}
