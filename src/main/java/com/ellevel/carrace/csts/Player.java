/*
 * Runs the player's car: tilt steers it, a tap changes its vertical speed, and touching a road
 * edge or an enemy hitbox ends the run. An invisible follower rectangle stays a fixed distance
 * from the car, and it is what the camera chases. addToScene must run before stop, because stop
 * uses the stored scene to show the explosion and, one second later, the game-over screen.
 */
package com.ellevel.carrace.csts;

import com.ellevel.carrace.Consts;
import com.ellevel.carrace.GameCont;
import com.ellevel.carrace.views.MainScene;

import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;

public class Player {
	
	private Scene scene;
	private MySprite player;
	private PhysicsHandler carHandler;
	private boolean finished = false;

	private Rectangle collider;
	
	private Rectangle follower;
	
	public Player() {
		 player = new MySprite(0, 0, GameCont.playerRegion) {
			// Caches MainScene.velY so the vertical speed is reset only when the shared value
			// changes. tapped mirrors the last seen MainScene.tapped.
			private float velY = MainScene.velY;
			private boolean tapped = false;
			
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (carHandler != null && !finished) {
					// Horizontal speed and rotation both scale with accX. For example, accX 2
					// gives 220 units per second and a 6 degree rotation.
					if (GameCont.accX >= 1) {
						carHandler.setVelocityX(GameCont.accX * 110);
						this.setRotation(GameCont.accX * 3);
					} else if (GameCont.accX < 1) {
						carHandler.setVelocityX(GameCont.accX * 110);
						this.setRotation(GameCont.accX * 3);
					} else {
						carHandler.setVelocityX(0);
						this.setRotation(0);
					}
				}
				
				// The road spans x 82 to 399, and crossing either edge ends the run.
				if (!finished && ((this.getX() + this.getWidth() >= 399 || this.getX() <= 82))) {
					stop();
				}
				
				if (velY != MainScene.velY) {
					velY = MainScene.velY;
					// When the base speed changes, the -150 tap offset is kept if the tap is still
					// held.
					if (tapped) {
						carHandler.setVelocityY(velY - 150);
					} else {
						carHandler.setVelocityY(velY);						
					}
				}
				
				if (!tapped) {
					if (MainScene.tapped) {
						carHandler.setVelocityY(velY - 150);
						tapped = true;
					}
				} else {
					if (!MainScene.tapped) {
						carHandler.setVelocityY(velY);
						tapped = false;
					}					
				}
				
				super.onManagedUpdate(pSecondsElapsed);
			}
			
		};
		
		// The car starts centred on x 240, 80 above the bottom of the camera's first view.
		player.setPosition(240-player.getWidth()/2, Consts.CAMERA_HEIGHT - player.getHeight() - 80);
		
		collider = new Rectangle(player.getX() + 5, player.getY() + 5, player.getWidth() - 10, player.getHeight() - 10) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				this.setPosition(player.getX() + 5, player.getY() + 5);
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		collider.setVisible(false);
		
		carHandler = new PhysicsHandler(player);
		player.registerUpdateHandler(carHandler);
		
		// dist puts the follower at y 399 at the start and keeps that gap to the car, so the view
		// follows the car at a fixed offset.
		final float dist = player.getY() - 400 + 1;
		
		follower = new Rectangle(239, player.getY() - dist, 2, 2) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				this.setPosition(239, player.getY() - dist);
				GameCont.camera.updateChaseEntity();
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		follower.setVisible(false);
		carHandler.setVelocityY(MainScene.velY);

	} 	
	
	public void addToScene(final Scene scene) {
		this.scene = scene;
		scene.attachChild(player);
		scene.attachChild(follower);
		scene.attachChild(collider);
		GameCont.camera.setChaseEntity(follower);
	}
	
	public void stop() {
		finished = true;
		
		MainScene.isGameOver = true;
		// Removing the physics handler holds the car where it is, while the sprite stays attached.
		player.unregisterUpdateHandler(carHandler);
    	spawnExplosion(player.getX() + player.getWidth()/2, player.getY(), scene);
		if (GameCont.soundOn) GameCont.sBlast.play();
		// The one-second timer unregisters itself before showing the game-over screen, so it fires
		// once.
		scene.registerUpdateHandler(new TimerHandler(1, false, new ITimerCallback(){

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				scene.unregisterUpdateHandler(pTimerHandler);
				MainScene.showOver();
			}
		}));
	}
	
	
	public Rectangle getCollider() {
		return collider;
	}
	
	public boolean isFinished() {
		return finished;
	}
	
	private void spawnExplosion(float pX, float pY, Scene scene) {
    	// The explosion is centred on the given point, wobbles 5 degrees each way over 0.5 s, and
    	// grows from nothing to full size in 0.4 s.
    	final MySprite bang = new MySprite(pX, pY, GameCont.bangRegion);
    	bang.setPosition(pX-bang.getWidth()/2, pY-bang.getHeight()/2);
    	bang.registerEntityModifier(new SequenceEntityModifier(
    	    	        new RotationModifier(0.15f, 0, 5),
    	    	        new RotationModifier(0.2f, 5, -5),
    	    	        new RotationModifier(0.15f, -5, 0)));
    	bang.registerEntityModifier(new ScaleModifier(0.4f, 0.0f, 1f));
    	scene.attachChild(bang);
	}

}
