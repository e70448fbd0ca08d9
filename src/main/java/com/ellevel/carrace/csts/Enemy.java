/*
 * Drives an oncoming car that moves up the road at a fixed speed, can drift sideways from level 3
 * on, and ends the run when its hidden hitbox touches the player. Cars form a chain through
 * MainScene.lastEnemy, which the recycle step moves forward. The collider reads the sprite's
 * position on each update and calls Player.stop on contact.
 */
package com.ellevel.carrace.csts;

import com.ellevel.carrace.Consts;
import com.ellevel.carrace.GameCont;
import com.ellevel.carrace.views.MainScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.MathUtils;

public class Enemy {

	private MySprite enemy;
	private Scene scene;
	private boolean isMoving = false; 
	private boolean finished = false;
	private boolean randomizePlus = false;
	private int randRange = 3;
	private PhysicsHandler carHandler;
	private boolean collided = false;
	private Rectangle collider;
	
	private boolean detach = false;

	public Enemy(float pY, boolean gap, final Player player) {
		
		// The x given here is overwritten after construction, once the width is known, so the car
		// sits between 82 and CAMERA_WIDTH - width - 82.
		enemy = new MySprite(MathUtils.random(82, 350), pY, getRandomType()) {
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				// Once more than 400 below the camera centre, it is placed MainScene.min to max above
				// MainScene.lastEnemy and becomes the new lastEnemy, so the cars keep a chain.
				if (GameCont.camera.getCenterY() + 400 < this.getY()) {
					detach = true;
					setPosition(MathUtils.random(82, Consts.CAMERA_WIDTH - this.getWidth() - 82), MainScene.lastEnemy.getY() - getHeight() - MathUtils.random(MainScene.min, MainScene.max));
					MainScene.lastEnemy = Enemy.this;
				}
				
				// This runs before the level 3 block in the same update, so if both flags are set
				// when drift is first decided, the roll uses the range 1 to 2.
				if (MainScene.level4 && !randomizePlus) {
					randomizePlus = true;
					randRange = 2;
				}
				
				// Drift is decided only once per car. A roll of 2 in 1..randRange gives a sideways
				// speed of 60 to 90 in a random direction, so one car in three drifts before level
				// 4 and one in two after.
				if (MainScene.level3 && !isMoving) {
					isMoving = true;
					int rand = MathUtils.random(1, randRange);
					if (rand == 2) {
						int rand2 = MathUtils.random(1, 2);
						if (rand2 == 1) {
							carHandler.setVelocityX(-MathUtils.random(60, 90));
						} else {
							carHandler.setVelocityX(MathUtils.random(60, 90));							
						}
					}
				} 
				
				// A drifting car bounces off either road edge by taking a fresh speed pointed back
				// toward the middle.
				if (isMoving && this.getX() <= 81) {
					carHandler.setVelocityX(MathUtils.random(60, 90));
				} else if (isMoving && this.getX() >= Consts.CAMERA_WIDTH - enemy.getWidth() - 81) {
					carHandler.setVelocityX(-MathUtils.random(60, 90));
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		
		enemy.setPosition(MathUtils.random(82, Consts.CAMERA_WIDTH - enemy.getWidth() - 82), enemy.getY());
		
		// The hitbox is 4 units inside each sprite edge. The check is skipped once the player has
		// finished, so stop is triggered only once.
		collider = new Rectangle(enemy.getX() + 4, 4 + enemy.getY(), enemy.getWidth() - 8, enemy.getHeight() - 8) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				this.setPosition(enemy.getX() + 4, enemy.getY() + 4);
				if (!collided && !player.isFinished() && collidesWith(player.getCollider())) {
					player.stop();
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		collider.setVisible(false);
		
		carHandler = new PhysicsHandler(enemy);
		enemy.registerUpdateHandler(carHandler);
		carHandler.setVelocityY(-260);
	}
		
	public void addToScene(final Scene scene) {
		this.scene = scene;
		scene.attachChild(enemy);
		scene.attachChild(collider);
	}
	
	public boolean canDetach() {
		return detach;
	}
	
	private TextureRegion getRandomType() {
		TextureRegion type;
		int rand = MathUtils.random(1, 5);
		switch(rand) {
		case 1: 
			type = GameCont.enemy1Region; break;
		case 2:
			type = GameCont.enemy2Region; break;
		case 3:
			type = GameCont.enemy3Region; break;
		case 4:
			type = GameCont.enemy4Region; break;
		case 5:
			type = GameCont.enemy5Region; break;
		default:
			type = GameCont.enemy5Region;
		}
		
		return type;		
	}
	
	public float getY() {
		return enemy.getY();
	}

	public MySprite getEnemy() {
		return enemy;
	}
	
	public Rectangle getCollider() {
		return collider;
	}

}
