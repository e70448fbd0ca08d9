/*
 * Android activity that starts the AndEngine game: it builds a 480 by 800 portrait engine, shows a
 * splash scene, loads every texture, the font, music and sounds, then switches to the menu scene.
 * AndEngine calls onLoadEngine, then onLoadResources (splash texture, accelerometer, scene setup),
 * then onLoadScene, which hands AsyncLoader a callback whose workToDo runs loadElements. The menu
 * appears only after that callback's onComplete has run and a 1.5 second splash timer has fired.
 * Loaded assets, the font, the latest tilt value, the sound flag and the current scene name sit in
 * public static fields shared with the scene classes. The activity also passes the back key to the
 * active scene, pauses and resumes the loop music with the activity, shows MobileCore ads and
 * sends a plain-text share intent.
 */
package com.ellevel.carrace;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;

import com.ironsource.mobilcore.AdUnitEventListener;
import com.ironsource.mobilcore.MobileCore;
import com.ellevel.carrace.csts.MySprite;
import com.ellevel.carrace.csts.MyTextureRegionFactory;
import com.ellevel.carrace.views.AbstractScene;
import com.ellevel.carrace.views.MainScene;
import com.ellevel.carrace.views.MenuScene;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class GameCont extends LayoutGameActivity implements IAccelerometerListener{
	
	/**
	 * Assigned in onLoadResources and null before then; the static helpers showMobileCoreOfferWall
	 * and shareIt depend on it.
	 */
	public static LayoutGameActivity context;
	
	/**
	 * Read by onBackPressed and onResumeGame, which act only when it holds "Game" or "Menu".
	 */
	public static String sceneName;
	/**
	 * Replaced on every onLoadEngine call, so any code holding an older camera reference stops
	 * matching the engine.
	 */
	public static BoundCamera camera = null;
	
	/**
	 * All these regions are filled by loadElements and stay null until that method has run.
	 */
	public static TextureRegion bgRegion, stripRegion, btnRestartRegion;
	public static TextureRegion playerRegion, enemy1Region, enemy2Region, enemy3Region,enemy4Region, 
						 enemy5Region, btnPlayRegion, btnHowToRegion, btnQuitRegion, 
						 btnSoundOnRegion, btnSoundOffRegion, btnOkRegion, howToRegion, 
			 btnPauseRegion, btnResumeRegion, btnMenuRegion, titleMenuRegion, 
			 titleBestRegion, titleShareRegion, btnShareRegion, titleScoreRegion, 
			 bangRegion, treeRegion, titleBarRegion;
		  
	/**
	 * Left null if its asset fails to load, because the IOException is only logged.
	 */
	public static Sound sTap, sBlast; 
	public static  Music sLoop, sLoopHigh;
	/**
	 * Holds only the X axis of the most recent accelerometer reading and starts at 0 until the
	 * first sensor event.
	 */
	public static float accX = 0;
	/**
	 * Controls whether onResumeGame restarts the loop music.
	 */
	public static boolean soundOn = true;
	
	public static StrokeFont textFont;
	
	/**
	 * Created when the class is initialised, so it posts to the looper of whichever thread first
	 * touches this class.
	 */
	public static Handler handler = new Handler();
	
	public static SharedPreferences settings;
	public static SharedPreferences.Editor editor;
	
	
	
	/**
	 * Set true by the splash timer; the menu switch in onLoadScene waits for it.
	 */
	private boolean loaded;
	private TextureRegion splashRegion;
	
	@Override
	public Engine onLoadEngine() {
		this.camera = new BoundCamera(0, 0, Consts.CAMERA_WIDTH, Consts.CAMERA_HEIGHT);
		EngineOptions eOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), camera);
		eOptions.setNeedsMusic(true);
		eOptions.setNeedsSound(true);
		// Touch events are delivered on the engine update thread, so scene touch code runs on the
		// same thread as the game updates.
		eOptions.getTouchOptions().setRunOnUpdateThread(true);
		eOptions.getRenderOptions().disableExtensionVertexBufferObjects();
		
		return new Engine(eOptions);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	public void onLoadResources() {
		MusicFactory.setAssetBasePath("sounds/");
		SoundFactory.setAssetBasePath("sounds/");
		MyTextureRegionFactory.setAssetBasePath("gfx/");
		
		// Only the splash image is loaded here so that onLoadScene has something to show while the
		// rest loads.
		BitmapTextureAtlas splashTexture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		splashRegion = MyTextureRegionFactory.createFromAsset(splashTexture, this, "splash.png", 0, 0);
		getEngine().getTextureManager().loadTextures(splashTexture);
		
		// Registers this activity as the listener, so onAccelerometerChanged starts updating accX.
		enableAccelerometerSensor(this);
		
		
		AbstractScene.init(this);
		// context must be assigned before the two load calls because it is the argument they
		// receive.
		context = this;
		MenuScene.load(context);
		MainScene.load(context);
	}
	
	
	
	/**
	 * Each image is placed at (0, 0) in its own atlas, so every atlas must be at least as large as
	 * its image; all atlas sizes here are powers of two, for example 512 by 1024 for the 480 by
	 * 800 background.
	 */
	private void loadElements(){
		
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(512, 512, TextureOptions.NEAREST_PREMULTIPLYALPHA);
		// Builds a 36 point anti-aliased white font with a 2 pixel orange stroke of rgb(255, 156,
		// 68).
		textFont = FontFactory.createStrokeFromAsset(fontTexture, context, "fonts/csmb.ttf", 36, true, Color.WHITE, 2, Color.rgb(255, 156, 68));
		AbstractScene.loadFont(textFont);
		
		BitmapTextureAtlas bgTexture = new BitmapTextureAtlas(512, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas stripTexture = new BitmapTextureAtlas(16, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas playerTexture = new BitmapTextureAtlas(64,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas enemy1Texture = new BitmapTextureAtlas(64,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas enemy2Texture = new BitmapTextureAtlas(64,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas enemy3Texture = new BitmapTextureAtlas(64,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas enemy4Texture = new BitmapTextureAtlas(64,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas enemy5Texture = new BitmapTextureAtlas(128,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas treeTexture = new BitmapTextureAtlas(64,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnPlayTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnHowToTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnQuitTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnSoundOnTexture = new BitmapTextureAtlas(128, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnSoundOffTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnOkTexture = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnPauseTexture = new BitmapTextureAtlas(64, 64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnResumeTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnRestartTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnMenuTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas btnShareTexture = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas howToTexture = new BitmapTextureAtlas(512,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas bangTexture = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleMenuTexture = new BitmapTextureAtlas(256,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleBestTexture = new BitmapTextureAtlas(128,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleScoreTexture = new BitmapTextureAtlas(128,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleShareTexture = new BitmapTextureAtlas(256,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas titleBarTexture = new BitmapTextureAtlas(512,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		bgRegion = MyTextureRegionFactory.createFromAsset(bgTexture, getApplicationContext(), "bg.jpg", 0, 0);
		stripRegion = MyTextureRegionFactory.createFromAsset(stripTexture, getApplicationContext(), "strip.png", 0, 0);
		playerRegion = MyTextureRegionFactory.createFromAsset(playerTexture, getApplicationContext(), "my-car.png", 0, 0);
		enemy1Region = MyTextureRegionFactory.createFromAsset(enemy1Texture, getApplicationContext(), "enemy1.png", 0, 0);
		enemy2Region = MyTextureRegionFactory.createFromAsset(enemy2Texture, getApplicationContext(), "enemy2.png", 0, 0);
		enemy3Region = MyTextureRegionFactory.createFromAsset(enemy3Texture, getApplicationContext(), "enemy3.png", 0, 0);
		enemy4Region = MyTextureRegionFactory.createFromAsset(enemy4Texture, getApplicationContext(), "enemy4.png", 0, 0);
		enemy5Region = MyTextureRegionFactory.createFromAsset(enemy5Texture, getApplicationContext(), "enemy5.png", 0, 0);
		treeRegion = MyTextureRegionFactory.createFromAsset(treeTexture, getApplicationContext(), "tree-left.png", 0, 0);
		btnPlayRegion = MyTextureRegionFactory.createFromAsset(btnPlayTexture, getApplicationContext(), "btn-play.png", 0, 0);
		btnHowToRegion = MyTextureRegionFactory.createFromAsset(btnHowToTexture, getApplicationContext(), "btn-howto.png", 0, 0);
		btnQuitRegion = MyTextureRegionFactory.createFromAsset(btnQuitTexture, getApplicationContext(), "btn-quit.png", 0, 0);
		btnSoundOnRegion = MyTextureRegionFactory.createFromAsset(btnSoundOnTexture, getApplicationContext(), "btn-sOn.png", 0, 0);
		btnSoundOffRegion = MyTextureRegionFactory.createFromAsset(btnSoundOffTexture, getApplicationContext(), "btn-sOff.png", 0, 0);
		btnOkRegion = MyTextureRegionFactory.createFromAsset(btnOkTexture, getApplicationContext(), "btn-ok.png", 0, 0);
		btnPauseRegion = MyTextureRegionFactory.createFromAsset(btnPauseTexture, getApplicationContext(), "btn-pause.png", 0, 0);
		btnResumeRegion = MyTextureRegionFactory.createFromAsset(btnResumeTexture, getApplicationContext(), "btn-resume.png", 0, 0);
		btnRestartRegion = MyTextureRegionFactory.createFromAsset(btnRestartTexture, getApplicationContext(), "btn-restart.png", 0, 0);
		btnMenuRegion = MyTextureRegionFactory.createFromAsset(btnMenuTexture, getApplicationContext(), "btn-menu.png", 0, 0);
		btnShareRegion = MyTextureRegionFactory.createFromAsset(btnShareTexture, getApplicationContext(), "btn-share.png", 0, 0);
		howToRegion = MyTextureRegionFactory.createFromAsset(howToTexture, getApplicationContext(), "howto.png", 0, 0);
		bangRegion = MyTextureRegionFactory.createFromAsset(bangTexture, getApplicationContext(), "bang.png", 0, 0);
		titleMenuRegion = MyTextureRegionFactory.createFromAsset(titleMenuTexture, getApplicationContext(), "title-menu.png", 0, 0);
		titleBestRegion = MyTextureRegionFactory.createFromAsset(titleBestTexture, getApplicationContext(), "title-best.png", 0, 0);
		titleScoreRegion = MyTextureRegionFactory.createFromAsset(titleScoreTexture, getApplicationContext(), "title-score-over.png", 0, 0);
		titleShareRegion = MyTextureRegionFactory.createFromAsset(titleShareTexture, getApplicationContext(), "title-share.png", 0, 0);
		titleBarRegion = MyTextureRegionFactory.createFromAsset(titleBarTexture, getApplicationContext(), "title-bar.jpg", 0, 0);
		
		// The font atlas is in this list too; until it is loaded, the font created above has no
		// texture.
		getEngine().getTextureManager().loadTextures(bgTexture, stripTexture, playerTexture, enemy1Texture, enemy2Texture, 
													enemy3Texture,enemy4Texture, enemy5Texture, treeTexture, 
													btnPlayTexture, btnHowToTexture, btnQuitTexture, btnSoundOnTexture,
													btnSoundOffTexture, btnOkTexture, btnPauseTexture, btnResumeTexture,
													btnRestartTexture, btnMenuTexture, fontTexture, btnShareTexture,
													howToTexture, bangTexture, titleMenuTexture, titleBestTexture, titleScoreTexture, 
													titleShareTexture, titleBarTexture);
		
		// If car.mp3 throws, car.wav is never attempted and both music fields stay null; the error
		// is only logged.
		try {
			sLoop = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "car.mp3");
			sLoop.setLooping(true);
			
			sLoopHigh = MusicFactory.createMusicFromAsset(this.getEngine().getMusicManager(), this, "car.wav");
			sLoopHigh.setLooping(true);
			
		} catch (final IOException e) {
			Debug.e(e);
		}
		// The same rule applies here: a failure on tap.ogg leaves sBlast null as well.
		try {
			sTap = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "tap.ogg");
			sBlast = SoundFactory.createSoundFromAsset(this.getEngine().getSoundManager(), this, "blast.mp3");
			// Halves the explosion volume relative to its default, so a volume of 1.0 becomes 0.5.
			sBlast.setVolume(sBlast.getVolume()/2);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
	
		
		 // The splash region loaded in onLoadResources is the background of this first scene.
		 scene.setBackground(new SpriteBackground(new MySprite(0, 0, splashRegion)));
		 
		 
		 // Reset on each scene load, so the splash waits the full 1.5 seconds again.
		 loaded = false;
		 // One-shot 1.5 second timer that removes itself once it fires and only then allows the
		 // menu switch.
		 scene.registerUpdateHandler(new TimerHandler(1.5f, false, new ITimerCallback() {
		
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				scene.unregisterUpdateHandler(pTimerHandler);
				loaded = true;
				
			}
		}));
		 
		// workToDo does the heavy asset loading; onComplete only arms the switch to the menu.
		final SyncCallBackHandler callback = new SyncCallBackHandler() {
			@Override
			public void workToDo() {
				loadElements();
			}
			
			@Override
			public void onComplete() {
				// This handler is never unregistered, so once loaded is true it calls
				// MenuScene.run on every update of this scene. For example, if loading finishes at
				// 0.4 s the menu waits until the timer fires at 1.5 s, and if loading takes 3 s it
				// appears right after.
				scene.registerUpdateHandler(new IUpdateHandler() {
					
					@Override
					public void reset() {
						
					}
					
					@Override
					public void onUpdate(float pSecondsElapsed) {
						if(loaded){
							AbstractScene.setScene(MenuScene.run());
						}
						
					}
				});
			}
		};
		// The loader is started through the static Handler, not directly, so it begins on that
		// handler's looper thread.
		handler.post(new Runnable() {
			public void run() {
				new AsyncLoader().execute(callback);
			}
		});
		
		// Returned at once with only the splash; the real scenes are set later by the update
		// handler above.
		return scene;
	}

	

	@Override
	public void onLoadComplete() {
		// Runs once AndEngine reports loading complete; it sets up the MobileCore interstitial and
		// Stickeez ad units with debug logging.
		MobileCore.init(this, "YOUR_MOBILECORE_DEVELOPER_HASH", MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.INTERSTITIAL,MobileCore.AD_UNITS.STICKEEZ);
		MobileCore.setAdUnitEventListener(new AdUnitEventListener() {

            @Override
            public void onAdUnitEvent(MobileCore.AD_UNITS adUnit, AdUnitEventListener.EVENT_TYPE eventType) {
                // Only the Stickeez ready event is acted on; every other unit or event type is
                // ignored.
                if(adUnit.equals(MobileCore.AD_UNITS.STICKEEZ) && eventType.equals(AdUnitEventListener.EVENT_TYPE.AD_UNIT_READY)) {
                     //call showStickee to present the ad
                     MobileCore.showStickee(context);
                     MobileCore.setStickeezPosition(MobileCore.EStickeezPosition.MIDDLE_RIGHT);
                }
           }   
     });
		// Requests the interstitial with the app start trigger as soon as the SDK is set up.
		MobileCore.showInterstitial(context, MobileCore.AD_UNIT_SHOW_TRIGGER.APP_START, null);
	}
	
	/**
	 * Shows the interstitial with the button click trigger; it needs context, so it must not run
	 * before onLoadResources.
	 */
	public static void showMobileCoreOfferWall(){
		
		MobileCore.showInterstitial(context, MobileCore.AD_UNIT_SHOW_TRIGGER.BUTTON_CLICK, null);
	}
	
	public static void showAdmobBannder(){
		handler.post(new Runnable() {
            @Override
            public void run() {
	           
            }
        });
	}
	
	public static void HideAdmobBannder(){
		handler.post(new Runnable() {
            @Override
            public void run() {	
            	
            }
        });
		
	}
	
	public static void showStartappAd(){
		handler.post(new Runnable() {
            @Override
            public void run() {
	            
            }
        });
	}
	
	

	@Override
	protected int getLayoutID() {
		// LayoutGameActivity inflates this layout and draws the game into the view named by
		// getRenderSurfaceViewID.
		return R.layout.activity_main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}

	@Override
	public void onPauseGame() {

		// The null check covers a failed music load, and the isPlaying check avoids pausing a
		// track that is already stopped.
		if(sLoop != null)
			if(sLoop.isPlaying()){
				sLoop.pause();
			}
		
	}

	@Override
	public void onResumeGame() {
		// Music resumes only when sound is on and the game scene is active, so returning to the
		// menu stays silent.
		if(sLoop != null)
			if(soundOn && sceneName == "Game" ){
				if(!sLoop.isPlaying()){
					sLoop.play();
				}
			}
		
	}

	@Override
	public void onAccelerometerChanged(AccelerometerData pAccelerometerData) {
		// Each reading overwrites the last one; the Y and Z values are dropped.
		accX = pAccelerometerData.getX();
		
	}
	
	
	@Override
	public void onBackPressed() {
		if(sceneName != null){
			if(sceneName == "Game"){
				MainScene.back();
			}  else if(sceneName == "Menu"){
				MenuScene.back();
			}
			
		}
	}
	
	/**
	 * Must be called after context is set. The text is msg followed by EMAIN_MESSAGE, which starts
	 * with a space, so shareIt("Scored 250") sends text that begins "Scored 250 playing".
	 */
	public static void shareIt(String msg) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Consts.EMAIL_SUBJECT);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg+Consts.EMAIN_MESSAGE);
		// The chooser titled "Share via" lets the user pick the app that receives the text.
		context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
}
