/*
 * Checks the overlays opened over a run (pause, and game over with its restart, menu and share
 * buttons), plus how leaving the activity treats the loop. Ad requests are counted from the log
 * lines under the MobileCore tag. crash ends a run at the right road edge and returns its overlay.
 */
package com.ellevel.carrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import android.content.Intent;
import android.os.Build;

import com.ellevel.carrace.csts.Enemy;
import com.ellevel.carrace.views.MainScene;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class OverlayTest extends GameTestCase {

	private static int offerWalls() {
		int asked = 0;
		// Counts only the interstitials triggered by a button press.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobileCore")) {
			asked += item.msg.equals("showInterstitial BUTTON_CLICK") ? 1 : 0;
		}
		return asked;
	}

	/** Steers into the right road edge; the game-over overlay opens 1 s later. */
	private Scene crash() {
		tilt(-3);
		idle(1.6f);
		// The child scene is null if no overlay has opened.
		return scene().getChildScene();
	}

	@Test
	public void pauseHoldsTheGameUntilResumedAndItsMenuReturnsToTheMenu() {
		play();
		HUD hud = GameCont.camera.getHUD();
		Sprite pause = find(hud, GameCont.btnPauseRegion);
		// The pause button is on the HUD, so its coordinates are passed unchanged.
		tap(pause, true);
		Scene paused = scene().getChildScene();
		assertNotNull(find(paused, GameCont.btnResumeRegion));
		assertEquals(1, offerWalls());
		assertFalse(GameCont.sLoop.isPlaying());
		float center = GameCont.camera.getCenterY();
		idle(2f);
		// Two paused seconds leave the camera's centre exactly where it was and the score at 0.
		assertEquals(center, GameCont.camera.getCenterY(), 0);
		assertTrue(texts(hud).contains("Score: 0"));

		tap(find(paused, GameCont.btnResumeRegion), false);
		assertNull(scene().getChildScene());
		assertTrue(GameCont.sLoop.isPlaying());
		idle(1f);
		// Once resumed, the camera climbs with the car, so centerY falls and a point is scored.
		assertTrue(GameCont.camera.getCenterY() < center);
		assertTrue(texts(hud).contains("Score: 1"));

		backKey();
		// Back during a run opens the pause overlay; the HUD pause button then closes it.
		assertNotNull(scene().getChildScene());
		tap(pause, true);
		assertNull(scene().getChildScene());
		backKey();
		// Back again, then the overlay's Menu button, ends the run.
		tap(find(scene().getChildScene(), GameCont.btnMenuRegion), false);
		assertEquals("Menu", GameCont.sceneName);

		// a new run starts unpaused: its first press pauses
		play();
		tap(find(GameCont.camera.getHUD(), GameCont.btnPauseRegion), true);
		assertNotNull(scene().getChildScene());
	}

	@Test
	public void gameOverShowsScoreAndBestSavesTheBestAndRestartsOrReturns() {
		// as on a newer target, where world-readable or -writeable preferences throw
		game.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		play();
		// Three seconds at one point each give a score of 3 before the crash.
		idle(3f);
		Scene over = crash();
		// The overlay shows the score, then the best; the best is saved under "best".
		assertEquals(List.of("3", "3"), texts(over));
		assertEquals(3, game.getSharedPreferences(Consts.PREFS_NAME, 0).getInt("best", 0));
		assertEquals(1, offerWalls());
		backKey();
		// Back leaves the game-over overlay open.
		assertSame(over, scene().getChildScene());

		Scene ended = scene();
		Enemy lastEnemy = MainScene.lastEnemy;
		tap(find(over, GameCont.btnRestartRegion), false);
		assertNotSame(ended, scene());
		// Restart builds a fresh scene and a fresh lastEnemy instead of reusing the ended run's.
		assertNotSame(lastEnemy, MainScene.lastEnemy);
		assertFalse(MainScene.isGameOver);
		assertEquals(-300, MainScene.velY, 0);
		assertTrue(texts(GameCont.camera.getHUD()).contains("Score: 0"));

		over = crash();
		// The quick crash scores 0, while the best stays 3.
		assertEquals(List.of("0", "3"), texts(over));
		tap(find(over, GameCont.btnMenuRegion), false);
		assertEquals("Menu", GameCont.sceneName);
	}

	@Test
	public void shareSendsTheScoreThroughAChooser() {
		play();
		tap(find(crash(), GameCont.btnShareRegion), false);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(Consts.EMAIL_SUBJECT, send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text is the score, 0 here, followed by EMAIN_MESSAGE.
		assertEquals("I just got a score of 0" + Consts.EMAIN_MESSAGE, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void leavingPausesTheLoopAndComingBackToAGamePlaysIt() {
		// A pause and resume while on the menu leaves the loop off.
		controller.pause().resume();
		assertFalse(GameCont.sLoop.isPlaying());
		play();
		controller.pause();
		assertFalse(GameCont.sLoop.isPlaying());
		controller.resume();
		assertTrue(GameCont.sLoop.isPlaying());
	}

	@Test
	public void justPauseOpensThePauseOverlay() {
		play();
		MainScene.justPause();
		assertNotNull(find(scene().getChildScene(), GameCont.btnResumeRegion));
	}
}
