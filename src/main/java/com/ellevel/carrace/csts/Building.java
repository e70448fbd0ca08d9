/*
 * Places a roadside sprite on the left or right edge and moves it back up the road once it is more
 * than 400 below the camera centre, so a few instances can scroll without end. Each side has its
 * own stacking cursor in MainScene (houseLY or houseRY). Every Building on that side shares the
 * cursor, and both the constructor and each re-placement move it up.
 */
package com.ellevel.carrace.csts;

import com.ellevel.carrace.GameCont;
import com.ellevel.carrace.views.MainScene;

import org.anddev.andengine.entity.scene.Scene;

public class Building {
	
	private float pY;
	private MySprite house;
	private Scene scene;
	private float pX;

	
	private boolean detach = false;

	public Building(final int side) {
		
		// Side 1 is the left edge at x -4. Any other value is the right edge at x 427, drawn
		// mirrored.
		if (side == 1) {
			pX = -4;
		} else {
			pX = 427;
		}
		
		house = new MySprite(0, 0, GameCont.treeRegion.deepCopy()) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (GameCont.camera.getCenterY() + 400 < getY()) {
					detach = true;
					if (side == 1) {
						setPosition(pX, MainScene.houseLY - getHeight());
						MainScene.houseLY -= getHeight() + 40;
					} else {
						setPosition(pX, MainScene.houseRY - getHeight());
						MainScene.houseRY -= getHeight() + 40;
					}
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		if (side == 1) {
			house.setPosition(pX, MainScene.houseLY - house.getHeight());
			
			// The house's bottom sits on the cursor, which then rises by the height plus a 40 gap.
			// With houseLY 800 and height 100, the house spans 700 to 800 and the cursor becomes
			// 660.
			MainScene.houseLY -= house.getHeight() +40;
		} else {
			house.setPosition(pX, MainScene.houseRY - house.getHeight());
			
			MainScene.houseRY -= house.getHeight() +40;
			house.setFlippedHorizontal(true); 

		}
		
	}
	
	public void addToScene(final Scene scene) {
		this.scene = scene;
		scene.attachChild(house);	
	}
	
	public boolean canDetach() {
		return detach;
	}
	
	public MySprite getHouse() {
		return house;
	}

}
