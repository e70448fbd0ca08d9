/*
 * Stacks road-strip sprites centred on x 240 upward from the shared MainScene.trackY cursor. Each
 * strip is re-placed at the top once it is more than 400 below the camera centre.
 */
package com.ellevel.carrace.csts;

import com.ellevel.carrace.GameCont;
import com.ellevel.carrace.views.MainScene;

import org.anddev.andengine.entity.scene.Scene;

public class Track {
	
	private float pY;
	private MySprite track;
	private Scene scene;

	
	private boolean detach = false;

	public Track() {
		
		track = new MySprite(0, 0, GameCont.stripRegion) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (GameCont.camera.getCenterY() + 400 < getY()) {
					detach = true;
					setPosition(240 - track.getWidth()/2, MainScene.trackY - getHeight() - 100);
					MainScene.trackY -= getHeight() + 80;
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// The strip's bottom sits 100 above the cursor, which then rises by the height plus 80,
		// leaving 80 between strips. With trackY 800 and height 200, the strips fill 500 to 700
		// and 220 to 420.
		track.setPosition(240 - track.getWidth()/2, MainScene.trackY - track.getHeight() - 100);
		
		MainScene.trackY -= track.getHeight() +80;
		
	}
	
	public void addToScene(final Scene scene) {
		this.scene = scene;
		scene.attachChild(track);	
	}
	
	public boolean canDetach() {
		return detach;
	}
	
	public MySprite getTrack() {
		return track;
	}

}
