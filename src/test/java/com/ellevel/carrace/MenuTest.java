/*
 * Exercises the menu from a fresh launch: Play, the how-to overlay, the sound toggle and Quit. It
 * checks scene names, child scenes, sprite visibility and which sounds play.
 */
package com.ellevel.carrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class MenuTest extends GameTestCase {

	@Test
	public void playStartsARunWithItsHudAndLoop() {
		play();
		assertEquals("Game", GameCont.sceneName);
		HUD hud = GameCont.camera.getHUD();
		assertNotNull(find(hud, GameCont.btnPauseRegion));
		assertTrue(texts(hud).contains("Score: 0"));
		assertTrue(GameCont.sLoop.isPlaying());
	}

	@Test
	public void howToOverlayHoldsTheTouchesUntilOkOrBackThenBackQuits() {
		Scene menu = scene();
		tap(find(menu, GameCont.btnHowToRegion), false);
		// The how-to panel opens as a child scene of the menu.
		Scene how = menu.getChildScene();
		assertNotNull(find(how, GameCont.howToRegion));
		// While the panel is open, a tap where Play lies starts no run and leaves the overlay in
		// place.
		play();
		assertEquals("Menu", GameCont.sceneName);
		assertSame(how, menu.getChildScene());
		tap(find(how, GameCont.btnOkRegion), false);
		assertNull(menu.getChildScene());

		tap(find(menu, GameCont.btnHowToRegion), false);
		backKey();
		assertNull(menu.getChildScene());
		// The first back only closed the overlay; with no overlay open, the next back finishes the
		// activity.
		assertFalse(game.isFinishing());
		backKey();
		assertTrue(game.isFinishing());
	}

	@Test
	public void soundButtonTurnsSoundOffAndOnSwappingItsSprites() {
		Sprite on = find(scene(), GameCont.btnSoundOnRegion);
		Sprite off = find(scene(), GameCont.btnSoundOffRegion);
		tap(on, false);
		assertFalse(GameCont.soundOn);
		assertFalse(on.isVisible());
		assertTrue(off.isVisible());
		tap(find(scene(), GameCont.btnHowToRegion), false);
		backKey();
		// With sound off, the how-to tap played no tap sound.
		assertFalse(GameCont.sTap.isPlaying());

		// the hidden on sprite still takes the touch
		tap(on, false);
		assertTrue(GameCont.soundOn);
		assertTrue(on.isVisible());
		assertFalse(off.isVisible());
		// With sound back on, this very tap plays the tap sound.
		assertTrue(GameCont.sTap.isPlaying());
	}

	@Test
	public void withSoundOffARunPlaysNoLoopNorBlast() {
		tap(find(scene(), GameCont.btnSoundOnRegion), false);
		play();
		assertFalse(GameCont.sLoop.isPlaying());
		// A sensor x of -3 reaches the right road edge within 1.5 s.
		tilt(-3);
		idle(1.5f);
		assertTrue(com.ellevel.carrace.views.MainScene.isGameOver);
		assertFalse(GameCont.sBlast.isPlaying());
		assertFalse(GameCont.sTap.isPlaying());
	}

	@Test
	public void quitButtonClosesTheGame() {
		tap(find(scene(), GameCont.btnQuitRegion), false);
		assertTrue(game.isFinishing());
	}
}
