/*
 * Builds the main menu as a fresh AndEngine scene on each call to run(), and wires its buttons to
 * shared game state in GameCont. The scene has a scrolling-style backdrop of tracks and buildings,
 * a title, and Play, How To, Quit and sound toggle buttons. The How To button layers a modal child
 * scene over the menu, and back() closes it or, with nothing open, finishes the activity. load()
 * must run before back() can quit, because back() finishes the stored activity.
 */
package com.ellevel.carrace.views;

import com.ellevel.carrace.Consts;
import com.ellevel.carrace.GameCont;
import com.ellevel.carrace.csts.Building;
import com.ellevel.carrace.csts.MySprite;
import com.ellevel.carrace.csts.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class MenuScene {

	private static Scene scene;
	private static LayoutGameActivity context;
	/**
	 * Stores the activity that back() finishes when no overlay is open.
	 */
	public static void load(LayoutGameActivity con) {
		context = con;
	}

	/**
	 * Replaces the static scene on every call, so button handlers and back() always act on the
	 * most recent menu.
	 */
	public static Scene run() {
		GameCont.showAdmobBannder();
		GameCont.showStartappAd();
		
		scene = new Scene();
		scene.setBackground(new SpriteBackground(new MySprite(0, 0, GameCont.bgRegion)));
		GameCont.sceneName = "Menu";
		if (GameCont.sLoop.isPlaying()) GameCont.sLoop.pause();
		// A new scene has no child overlay yet, so the flag is cleared to keep back() from closing
		// a stale How To scene.
		isHowOn = false;
		// Show Buildings
		MainScene.houseRY = Consts.CAMERA_HEIGHT;
		MainScene.houseLY = Consts.CAMERA_HEIGHT;
		MainScene.trackY = Consts.CAMERA_HEIGHT;
		int i = 0;
		while( i < 10 ) {
			Track track = new Track();
			track.addToScene(scene);
			i++;
		}
		i = 0;
		while( i < 10 ) {
			Building houseL = new Building(1);
			houseL.addToScene(scene);
			Building houseR = new Building(2);
			houseR.addToScene(scene);
			i++;
		}

		//show HUD
		GameCont.camera.setHUD(new HUD());

		//Show Title Menu
		MySprite titleMenu = new MySprite(0, 0, GameCont.titleMenuRegion);
		// All menu items are centred on x = 240 by subtracting half their width, e.g. a 200-wide
		// sprite lands at x = 140.
		titleMenu.setPosition(240 - (titleMenu.getWidth() / 2), 100);
		titleMenu.setScale(1.3f);
		scene.attachChild(titleMenu);

		//Button Play
		MySprite btnPlay = new MySprite(0, 0, GameCont.btnPlayRegion) {
			private boolean down = false;	
			// The press darkens the sprite and sets down. The action fires only on a release that
			// follows a press on this same sprite, which touch area binding makes reliable even if
			// the finger drifts. Returning true consumes every event.
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);	   
					down = true;
				} else {
					if(down == true && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;
						if(GameCont.soundOn) GameCont.sTap.play();
						
						AbstractScene.setScene(MainScene.run());
					}
				}
				return true;
			}
		};
		btnPlay.setPosition(240 - (btnPlay.getWidth() / 2), 280);
		scene.attachChild(btnPlay);
		scene.registerTouchArea(btnPlay);

		//Button How to Play
		MySprite btnHowTo = new MySprite(0, 0, GameCont.btnHowToRegion) {
			private boolean down = false;	

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);	   
					down = true;
				} else {
					if(down == true && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;
						if(GameCont.soundOn) GameCont.sTap.play();
						
						GameCont.showAdmobBannder();
						
						howScene = createHowScene();
						scene.setChildScene(howScene, false, true, true);
					}
				}


				return true;
			}
		};
		// Starts 22 pixels above the bottom edge of Play, so the two buttons overlap slightly.
		btnHowTo.setPosition(240 - (btnHowTo.getWidth() / 2), btnPlay.getY() + btnPlay.getHeight() - 22);
		scene.attachChild(btnHowTo);
		scene.registerTouchArea(btnHowTo);

		//Button Quit
		MySprite btnQuit = new MySprite(0, 0, GameCont.btnQuitRegion) {
			private boolean down = false;
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);	   
					down = true;
				} else {
					if(down == true && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;
						if(GameCont.soundOn) GameCont.sTap.play();
						// With no overlay open, back() quits the game.
						back();
					}
				}
				return true;
			}
		};
		btnQuit.setPosition(240 - (btnQuit.getWidth() / 2),btnHowTo.getY() + btnHowTo.getHeight());
		scene.attachChild(btnQuit);
		scene.registerTouchArea(btnQuit);

		// Button Sound On-Off
		final MySprite btnSoundOff = new MySprite(0, 0, GameCont.btnSoundOffRegion);
		btnSoundOff.setPosition(240 - (btnSoundOff.getWidth() / 2) + 80, Consts.CAMERA_HEIGHT - btnSoundOff.getHeight() - 70);
		// The on and off icons share one corner, and only this sprite is registered for touch.
		// Tapping flips GameCont.soundOn and swaps which icon is visible. The tap sound plays only
		// when the toggle has just turned sound on.
		MySprite btnSoundOn = new MySprite(0, 0, GameCont.btnSoundOnRegion) {
			boolean down = false;

			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if(pSceneTouchEvent.isActionDown()) {
					down = true;
					setColor(0.7f, 0.7f, 0.7f);
				} else if(pSceneTouchEvent.isActionUp() && down == true){
					down =false;
					setColor(1, 1, 1);
					if(GameCont.soundOn) {
						GameCont.soundOn = false;
						setVisible(false);
						btnSoundOff.setVisible(true);
					} else {
						GameCont.soundOn = true;
						setVisible(true);
						btnSoundOff.setVisible(false);
					}
					if(GameCont.soundOn) GameCont.sTap.play();
				}
				return true;
			}


		};
		// Aligns the bottom-right corner of the on icon with that of the off icon, so icons of
		// different sizes swap in place.
		btnSoundOn.setPosition(btnSoundOff.getX()+btnSoundOff.getWidth()-btnSoundOn.getWidth(), btnSoundOff.getY()+btnSoundOff.getHeight()-btnSoundOn.getHeight());	
		if(GameCont.soundOn) {
			btnSoundOn.setVisible(true);
			btnSoundOff.setVisible(false);
		} else {
			btnSoundOn.setVisible(false);
			btnSoundOff.setVisible(true);
		}
		scene.attachChild(btnSoundOff);
		scene.attachChild(btnSoundOn);
		scene.registerTouchArea(btnSoundOn);


		// CAMERA OBJECT
		cameraPos = new Rectangle(239, 399, 2, 2);
		cameraPos.setVisible(false);
		scene.attachChild(cameraPos);
		GameCont.camera.setChaseEntity(cameraPos);
		// Binds the move and up events of a touch to the area that received the down event, which
		// the down flag in each button relies on.
		scene.setTouchAreaBindingEnabled(true);
		return scene;
	}

	private static Rectangle cameraPos;
	private static boolean isAdOn = false;
	private static boolean isHowOn = false;
	private static Scene howScene, adScene;
	
	/**
	 * Closes the How To overlay if open, otherwise the other overlay; with none open it quits the
	 * game. The banner is hidden either way.
	 */
	public static void back() {
		GameCont.HideAdmobBannder();
		
		if(isHowOn) {
			howScene.back();
			isHowOn = false;
		} else if(isAdOn) {
			adScene.back();
			isAdOn = false;
		} else {
			context.finish();
		}
	}
	
	/**
	 * Builds the How To overlay: a full-screen black layer at 80% opacity, the instruction image
	 * centred at (240, 400), and an OK button 10 pixels below the image. OK calls back(). Setting
	 * isHowOn here ensures back() closes this overlay instead of quitting.
	 */
	private static Scene createHowScene() {
		Scene hScene = new Scene();
		hScene.setBackgroundEnabled(false);
		
		final Rectangle blurr = new Rectangle(0, 0, Consts.CAMERA_WIDTH, Consts.CAMERA_HEIGHT);
		blurr.setColor(0.0f, 0.0f, 0.0f, 0.8f);
		hScene.attachChild(blurr);
		
		// Add the Image
		MySprite bg = new MySprite(0, 0, GameCont.howToRegion);
		bg.setPosition(240 - (bg.getWidth() / 2), 400 - (bg.getHeight() / 2));
		hScene.attachChild(bg);
		
		// Button OK
		MySprite btnOk = new MySprite(0, 0, GameCont.btnOkRegion) {
			private boolean down = false;
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				
				if(pSceneTouchEvent.isActionDown()) {
					this.setColor(0.7f, 0.7f, 0.7f);
					down = true;
				} else {
					if(down == true && pSceneTouchEvent.isActionUp()) {
						this.setColor(1, 1, 1);
						down = false;
						if(GameCont.soundOn) GameCont.sTap.play();
						back();
					}
				}
				return true;
			}
		};
		btnOk.setPosition(240 - (btnOk.getWidth() / 2), bg.getY() + bg.getHeight() + 10);
		hScene.attachChild(btnOk);
		hScene.registerTouchArea(btnOk);
		
		isHowOn = true;
		hScene.setTouchAreaBindingEnabled(true);
		return hScene;
	}
}
