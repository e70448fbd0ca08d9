/*
 * Runs the in-game race screen as static state that each call to run() resets. run() builds a
 * fresh Scene: a background, 10 tracks, 10 pairs of buildings, a player and 12 enemies stacked
 * upward, plus a HUD with a pause button and a live score. A one-second timer adds 1 point, or 2
 * while the screen is held. A per-frame handler turns score thresholds into level flags, narrows
 * the min..max enemy gap and steps velY faster with a "Level Up!" flash. back() opens or closes a
 * pause overlay child scene, and showOver() attaches a game-over overlay that saves the best score
 * to shared preferences.
 */
package com.ellevel.carrace.views;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;

import com.ellevel.carrace.Consts;
import com.ellevel.carrace.GameCont;
import com.ellevel.carrace.csts.Building;
import com.ellevel.carrace.csts.Enemy;
import com.ellevel.carrace.csts.MySprite;
import com.ellevel.carrace.csts.Player;
import com.ellevel.carrace.csts.Track;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

public class MainScene {

	// game scene
	static Scene scene;
	private static LayoutGameActivity context;


	// game vars
	public static float velY, enemyY;
	public static long distanceGone;
	/**
	 * Start one screen height down; run() resets them because static values would otherwise carry
	 * over from the previous game.
	 */
	public static float trackY = Consts.CAMERA_HEIGHT, houseLY = Consts.CAMERA_HEIGHT, houseRY = Consts.CAMERA_HEIGHT;
	private static int scoreNum;
	/**
	 * Loaded from the "best" preference in run() and raised in createOverScene() when beaten.
	 */
	private static int bestNum;
	/**
	 * if true, i.e. if player is tapping at the phone
	 */
	public static boolean tapped;
	/**
	 * The 12th enemy created in run(), which is the highest one because enemyY only decreases.
	 */
	public static Enemy lastEnemy;
	/**
	 * The score timer unregisters itself once this is true, and back() ignores presses while it is
	 * true.
	 */
	public static boolean isGameOver;
	/**
	 * Inclusive bounds of the random extra gap added between enemies: 80..160 at start, shrinking
	 * to 40..90 by level 5.
	 */
	public static int min, max;

	/**
	 * Each flag is set at most once per game and cleared again in run().
	 */
	private static boolean level1, level2, level5;
	// read by Enemy: cars may drift sideways from level 3, more often from level 4
	public static boolean level3, level4;

	/**
	 * Replaced by a new overlay on every pause; back() uses it to close the current one.
	 */
	private static Scene pausedScene;

	/**
	 * Set to true inside createPausedScene() and cleared only in back().
	 */
	private static boolean isPaused;


	// func to load game contents
	public static void load(LayoutGameActivity activityGame) {
		context = activityGame;
	}

	// func to run game
	public static Scene run() {

		// scene
		scene = new Scene();
		// kuch alag sa bg
		scene.setBackground(new SpriteBackground(new MySprite(0, 0,
				GameCont.bgRegion)));

		// intialize vars
		GameCont.sceneName = "Game";

		// play loop soumd
		if (GameCont.soundOn)
			GameCont.sLoop.play();

		// Every static is reset here so a restart from the game-over screen begins from the same
		// state as the first game.
		tapped = false;

		trackY = Consts.CAMERA_HEIGHT;
		houseLY = Consts.CAMERA_HEIGHT;
		houseRY = Consts.CAMERA_HEIGHT;

		// The first enemy starts 400 px above the top edge.
		enemyY = -400;
		velY = -300.0f;

		distanceGone = 0;
		scoreNum = 0;

		min = 80;
		max = 160;

		level1 = level2 = level3 = level4 = level5 = false;

		isGameOver = false;
		isPaused = false;

		// get best score
		GameCont.settings = GameCont.context.getSharedPreferences(Consts.PREFS_NAME, Context.MODE_PRIVATE);
		// Returns 0 when no best score has been saved yet.
		bestNum = GameCont.settings.getInt("best", 0);
		
		// create 10 track entities
		for (int i = 0; i < 10; i++) {
			Track newTrack = new Track();
			newTrack.addToScene(scene);
		}

		// create buildings on both banks
		for (int i = 0; i < 10; i++) {
			Building l = new Building(1);
			l.addToScene(scene);
			Building r = new Building(2);
			r.addToScene(scene);
		}

		// create a player car
		Player player = new Player();
		player.addToScene(scene);

		// create starting 12 enemys
		for (int i = 0; i < 12; i++) {
			// Each enemy is placed at enemyY, then enemyY moves up by its height plus a random
			// gap; e.g. a 100 px car with a gap of 120 puts the next one at -400 - 220 = -620.
			Enemy enemy = new Enemy(enemyY, false, player);
			enemy.addToScene(scene);

			if (i == 11) {
				// keep reference to the last enemy
				lastEnemy = enemy;
			}

			// set next enemy position
			enemyY -= enemy.getEnemy().getHeight()
					+ MathUtils.random(min, max);
		}

		// update handler for score
		scene.registerUpdateHandler(new TimerHandler(1f, true,
				new ITimerCallback() {
					// Runs once per second; holding the screen doubles the rate.
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!isGameOver) {
							if(!tapped)
								scoreNum += 1;
							else
								scoreNum += 2;
						} else {
							// Removing the handler freezes the score at its game-over value.
							scene.unregisterUpdateHandler(pTimerHandler);
						}
					}
				}));
		
		// onscene touch listener
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent event) {
				// Pressing swaps the normal loop for the high loop; the normal loop is paused even
				// with sound off, but the high loop only starts when sound is on.
				if (event.isActionDown()) {
					tapped = true;
					if (GameCont.soundOn)
						GameCont.sLoopHigh.play();
					GameCont.sLoop.pause();
				} else if (event.isActionUp()) {
					tapped = false;
					if (GameCont.soundOn)
						GameCont.sLoop.play();
					GameCont.sLoopHigh.pause();
				}
				// Returning false reports the touch as unhandled.
				return false;
			}
		});

		// update handler for levels
		final HUD hud = new HUD();
		scene.registerUpdateHandler(new IUpdateHandler() {
			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {
				// Because of the else-if chain, at most one new flag is set per frame, and a
				// threshold only applies once its flag is false.
				if (scoreNum >= 10 && !level1) {
					level1 = true;
					max = 140;
				} else if (scoreNum >= 30 && !level2) {
					level2 = true;
					max = 120;
				} else if (scoreNum >= 60 && !level3) {
					level3 = true;
					max = 100;
					min = 60;
				} else if (scoreNum >= 100 && !level4) {
					level4 = true;
					max = 95;
					min = 50;
				} else if (scoreNum >= 150 && !level5) {
					level5 = true;
					min = 40;
					max = 90;
				}

				// Speed only advances from its exact previous value, so the speeds step in order,
				// one per frame, each with a single "Level Up!"; e.g. at score 10, level1 is set
				// and the next check changes -300 to -380.
				if (level1 && velY == -300) {
					velY = -380;
					showLevelUp(hud);
				} else if (level2 && velY == -380) {
					velY = -460;
					showLevelUp(hud);
				} else if (level3 && velY == -460) {
					velY = -540;
					showLevelUp(hud);
				} else if (level4 && velY == -540) {
					velY = -620;
					showLevelUp(hud);
				} else if (level5 && velY == -620) {
					velY = -700;
					showLevelUp(hud);
				}
			}
		});
		
		//Sprite title bar
		final MySprite bg = new MySprite(0, 0, GameCont.titleBarRegion);
		hud.attachChild(bg);
		
		// pause button
		MySprite btnPause = new MySprite(0, 0, GameCont.btnPauseRegion) {
			// Tracks whether the press started on this button, so a release only acts after a
			// matching press.
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()) {
					this.setColor(0.7f,0.7f,0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1,1,1);
					down = false;
					if (GameCont.soundOn)
						GameCont.sTap.play();
					//pause the game
					back();
				}
				return true;
			}
		};
		// Left edge, vertically centred on the title bar and raised 6 px.
		btnPause.setPosition(10, bg.getHeight()/2 - btnPause.getHeight()/2 - 6);
		hud.attachChild(btnPause);
		hud.registerTouchArea(btnPause);
		
		// The last argument sets the character capacity: 17, the length of "Score: " plus ten
		// digits.
		final ChangeableText miniScore = new ChangeableText(0, 0,
				GameCont.textFont, "Score: ", "Score: 0123456789".length()) {
			// Caches the last shown score, so the text and position change only on frames where
			// scoreNum has changed.
			private int tmpScore = scoreNum;

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (tmpScore != scoreNum) {
					tmpScore = scoreNum;
					setText("Score: " + scoreNum);
					// Re-anchors to the right edge because the text width grows with the number of
					// digits.
					setPosition(Consts.CAMERA_WIDTH - this.getWidth() - 10, bg.getHeight()/2 - this.getHeight()/2 - 6);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		miniScore.setText("Score: 0123456789");
		miniScore.setText("Score: " + scoreNum);
		miniScore.setPosition(Consts.CAMERA_WIDTH - miniScore.getWidth() - 15, bg.getHeight()/2 - miniScore.getHeight()/2 - 6);
		hud.attachChild(miniScore);
		
		
		// game hud
		GameCont.camera.setHUD(hud);

		// Binding keeps later move and up events going to the touch area that got the down event,
		// which the press/release logic of the buttons relies on.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	// on back key/button pressed
	public static void back() {
		// After game over the back key does nothing; the over overlay handles navigation.
		if (!isGameOver) {
			if (isPaused) {
				// Closes the overlay and resumes only the normal loop, even if the high loop was
				// playing before the pause.
				pausedScene.back();
				isPaused = false;
				if (GameCont.soundOn)
					GameCont.sLoop.play();
			} else {
				// createPausedScene() also sets isPaused and pauses the audio.
				pausedScene = createPausedScene();
				// The parent is still drawn, but its updates and touches stop, which halts the
				// timers, the level handler and movement while paused.
				scene.setChildScene(pausedScene, false, true, true);
			}
		} 
	}

	// just pause
	public static void justPause() {
		// Unlike back(), this checks neither isPaused nor isGameOver and always opens a new
		// overlay.
		pausedScene = createPausedScene();
		scene.setChildScene(pausedScene, false, true, true);
	}

	// show levelup notification func
	private static void showLevelUp(HUD hud) {
		final Text level = new Text(0, 0, GameCont.textFont, "Level Up!");
		// Additive blending makes the text add light over what is behind it.
		level.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
		level.setPosition(240.0f - level.getWidth()/2.0f, 400.0f - level.getHeight()/2);
		level.setScale(0.5f);
		// Over 0.5 s the text grows from half size to double size while fading from opaque to
		// invisible.
		level.registerEntityModifier(new ScaleModifier(0.5f, 0.5f, 2f));
		level.registerEntityModifier(new AlphaModifier(0.5f, 1f, 0f));
		hud.attachChild(level);
		// One-shot timer: after 1.3 s it unregisters itself and detaches the text on the update
		// thread, so the entity tree is not changed during a scene update.
		scene.registerUpdateHandler(new TimerHandler(1.3f, false,
				new ITimerCallback() {
					public void onTimePassed(TimerHandler pTimerHandler) {
						scene.unregisterUpdateHandler(pTimerHandler);
						GameCont.context.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								level.detachSelf();
							}
						});
					}
				}));
	}

	// paused scene
	private static Scene createPausedScene() {
		final Scene hScene = new Scene();
		hScene.setBackgroundEnabled(false);
		//show mobilecore offerwall
		GameCont.showMobileCoreOfferWall();
		
		// pause audio
		if (GameCont.sLoop.isPlaying())
			GameCont.sLoop.pause();
		else if (GameCont.sLoopHigh.isPlaying())
			GameCont.sLoopHigh.pause();

		
		// The 60% black cover starts 400 px above the camera centre and spans the camera width and
		// height.
		Rectangle blurr = new Rectangle(0, GameCont.camera.getCenterY() - 400.0f, Consts.CAMERA_WIDTH, Consts.CAMERA_HEIGHT);
		blurr.setColor(0, 0, 0, 0.6f);
		hScene.attachChild(blurr);
				
		// resume button
		MySprite btnResume = new MySprite(0, 0, GameCont.btnResumeRegion) {
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()) {
					this.setColor(0.7f,0.7f,0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1,1,1);
					down = false;
					if (GameCont.soundOn)
						GameCont.sTap.play();
					//resume the game
					back();
				}
				return true;
			}
		};
		// Centred on x = 240, with its bottom edge at the camera's vertical centre.
		btnResume.setPosition(240 - btnResume.getWidth()/2, GameCont.camera.getCenterY() - btnResume.getHeight());
		hScene.attachChild(btnResume);
		hScene.registerTouchArea(btnResume);

		// menu button
		MySprite btnMenu = new MySprite(0, 0, GameCont.btnMenuRegion) {
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()) {
					this.setColor(0.7f,0.7f,0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1,1,1);
					down = false;
					if (GameCont.soundOn)
						GameCont.sTap.play();

					// replace this scene
					AbstractScene.setScene(MenuScene.run());
				}
				return true;
			}
		};
		btnMenu.setPosition(240 - btnMenu.getWidth()/2, btnResume.getY() + btnResume.getHeight() + 10);
		hScene.attachChild(btnMenu);
		hScene.registerTouchArea(btnMenu);

		// status of pause yes
		isPaused = true;

		hScene.setTouchAreaBindingEnabled(true);
		return hScene;
	}

	// on game over
	public static void showOver() {
		// Same modal setup as the pause overlay, so the game stops updating behind it.
		scene.setChildScene(createOverScene(), false, true, true);
	}

	// over scene
	private static Scene createOverScene() {
		//show admob over screen
		GameCont.showAdmobBannder();
		//show mobileCore offerwall
		GameCont.showMobileCoreOfferWall();
		
		final Scene oScene = new Scene();
		oScene.setBackgroundEnabled(false);

		// pause audio
		if (GameCont.sLoop.isPlaying())
			GameCont.sLoop.pause();
		else if (GameCont.sLoopHigh.isPlaying())
			GameCont.sLoopHigh.pause();

		Rectangle blurr = new Rectangle(0, GameCont.camera.getCenterY() - 400.0f, Consts.CAMERA_WIDTH, Consts.CAMERA_HEIGHT);
		blurr.setColor(0, 0, 0, 0.8f);
		oScene.attachChild(blurr);
		
		// score title
		final MySprite scoreTitle = new MySprite(0,0,GameCont.titleScoreRegion);
		// best title
		final MySprite bestTitle = new MySprite(0,0,GameCont.titleBestRegion);
		
		// The two titles are centred as one row with a 60 px gap; e.g. widths 100 and 80 give
		// scoreTitle x = 240 - 120 = 120 and bestTitle x = 280.
		scoreTitle.setPosition(240 - (scoreTitle.getWidth() + bestTitle.getWidth() + 60)/2, GameCont.camera.getCenterY()-200);
		bestTitle.setPosition(scoreTitle.getX() + scoreTitle.getWidth() + 60, scoreTitle.getY());
		oScene.attachChild(scoreTitle);
		oScene.attachChild(bestTitle);
		
		// score
		Text score = new Text(0, 0, GameCont.textFont, "" + scoreNum);
		score.setPosition(
				scoreTitle.getX() + scoreTitle.getWidth()/2 - score.getWidth()/2, 
				scoreTitle.getY() + scoreTitle.getHeight() + 15);
		oScene.attachChild(score);

		//write high score
		if(scoreNum > bestNum) {
			bestNum = scoreNum;
			GameCont.settings = GameCont.context.getSharedPreferences(Consts.PREFS_NAME, Context.MODE_PRIVATE);
			GameCont.editor = GameCont.settings.edit();
			GameCont.editor.putInt("best", scoreNum);		
			GameCont.editor.commit();
		}
		Text best = new Text(0, 0, GameCont.textFont, "" + bestNum);
		best.setPosition(
				bestTitle.getX() + bestTitle.getWidth()/2 - best.getWidth()/2, 
				bestTitle.getY() + bestTitle.getHeight() + 15);
		oScene.attachChild(best);

		// restart button
		MySprite btnRestart = new MySprite(0, 0, GameCont.btnRestartRegion) {
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()) {
					this.setColor(0.7f,0.7f,0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1,1,1);
					down = false;
					if (GameCont.soundOn)
						GameCont.sTap.play();

					// run new scene
					AbstractScene.setScene(MainScene.run());
				}
				return true;
			}
		};
		btnRestart.setPosition(240 - btnRestart.getWidth()/2, score.getY() + score.getHeight() + 20);
		oScene.attachChild(btnRestart);
		oScene.registerTouchArea(btnRestart);

		// menu button
		MySprite btnMenu = new MySprite(0, 0, GameCont.btnMenuRegion) {
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()) {
					this.setColor(0.7f,0.7f,0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1,1,1);
					down = false;
					if (GameCont.soundOn)
						GameCont.sTap.play();

					// replace this scene
					AbstractScene.setScene(MenuScene.run());
				}
				return true;
			}
		};
		// Placed 10 px above the restart button's bottom edge, centred on x = 240.
		btnMenu.setPosition(240 - btnMenu.getWidth()/2, btnRestart.getY() + btnRestart.getHeight() - 10);
		oScene.attachChild(btnMenu);
		oScene.registerTouchArea(btnMenu);
		
		/**
		 * share section
		 */
		MySprite titleShare = new MySprite(0, 0, GameCont.titleShareRegion);
		MySprite btnShare = new MySprite(0, 0, GameCont.btnShareRegion) {
			private boolean down = false;
			@Override
			public boolean onAreaTouched(TouchEvent event,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(event.isActionDown()) {
					this.setColor(0.7f,0.7f,0.7f);
					down = true;
				} else if (down && event.isActionUp()) {
					this.setColor(1,1,1);
					down = false;
					if (GameCont.soundOn)
						GameCont.sTap.play();
					
					// send intent for sharing
					GameCont.shareIt("I just got a score of " + scoreNum);
				}
				return true;
			}
		};
		// Title and button are centred together with a 15 px gap, 25 px below the menu button; the
		// button is raised 2 px to line up with the title.
		titleShare.setPosition(240 - (titleShare.getWidth() + btnShare.getWidth() + 15)/2, btnMenu.getY() + btnMenu.getHeight() + 25);
		btnShare.setPosition(titleShare.getX() + titleShare.getWidth() + 15, titleShare.getY() - 2);
			
		oScene.attachChild(titleShare);
		oScene.attachChild(btnShare);
		oScene.registerTouchArea(btnShare);


		oScene.setTouchAreaBindingEnabled(true);
		return oScene;
	}
}
