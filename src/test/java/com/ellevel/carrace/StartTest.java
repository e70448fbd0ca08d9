/*
 * Launches without waiting for the menu, so the splash can be timed. Once the loader thread
 * finishes in wall time, the menu replaces the splash after 1.4 s and by 1.6 s of game time, and
 * the ad calls arrive in a fixed order.
 */
package com.ellevel.carrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.audio.sound.Sound;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class StartTest extends GameTestCase {

	private Sound soundBefore;

	@Before
	@Override
	public void launch() {
		// sBlast is static and may still hold an earlier test's sound, so comparing against its
		// value before start shows when this launch's loading ends.
		soundBefore = GameCont.sBlast;
		start();
	}

	@Test
	public void splashWaitsForLoadingAndTimerThenMenuAndAds() throws InterruptedException {
		assertEquals(480, scene().getBackground().getSprite().getWidth(), 0);
		// loadElements sets sBlast last, on its own thread, while the engine's clock stands still
		long deadline = System.currentTimeMillis() + 30000;
		while (GameCont.sBlast == soundBefore && System.currentTimeMillis() < deadline) {
			Thread.sleep(5);
		}
		idle(1.4f);
		assertSame(splash, scene());
		idle(0.2f);
		assertEquals("Menu", GameCont.sceneName);
		assertNotNull(find(scene(), GameCont.btnPlayRegion));
		assertNull(find(splash, GameCont.btnPlayRegion));

		List<String> asked = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobileCore")) {
			asked.add(item.msg);
		}
		assertEquals(List.of("init [INTERSTITIAL, STICKEEZ]", "showInterstitial APP_START", "showStickee",
				"setStickeezPosition MIDDLE_RIGHT"), asked);
	}
}
