/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/**
 * A scene fixed to the camera: its coordinates are the camera's own, 0 to 480 by 0 to 800.
 */
public class HUD extends Scene {

	public HUD() {
		this.setBackgroundEnabled(false);
	}
}
