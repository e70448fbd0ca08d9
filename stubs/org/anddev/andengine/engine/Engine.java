/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.engine;

import java.util.ArrayList;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * While started, updates on the main looper every FRAME_SECONDS: the runnables queued for the
 * update thread, then the scene, then the camera with its HUD. Touches on the render surface view
 * go to the HUD in camera coordinates, then, if it did not take them, to the scene in scene
 * coordinates.
 */
public class Engine implements View.OnTouchListener {

	public static final float FRAME_SECONDS = 0.02f;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;
	private boolean mRunning;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager;
	private final SoundManager mSoundManager;

	/**
	 * Every frame passes exactly FRAME_SECONDS, whatever wall time went by, unlike AndEngine,
	 * whose update thread measures the real elapsed time; so idleFor on the main looper steps the
	 * game by a fixed count of frames.
	 */
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			Engine.this.onUpdate(FRAME_SECONDS);
			if(Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, (long) (FRAME_SECONDS * 1000));
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
		this.mMusicManager = pEngineOptions.needsMusic() ? new MusicManager() : null;
		this.mSoundManager = pEngineOptions.needsSound() ? new SoundManager() : null;
	}

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public MusicManager getMusicManager() {
		if(this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	public SoundManager getSoundManager() {
		if(this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			this.mHandler.postDelayed(this.mFrame, (long) (FRAME_SECONDS * 1000));
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	/**
	 * Queued runnables run on the main looper at the start of the next frame, not on a separate
	 * update thread as in AndEngine.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized(this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	private void onUpdate(final float pSecondsElapsed) {
		final Runnable[] runnables;
		synchronized(this.mUpdateThreadRunnables) {
			runnables = this.mUpdateThreadRunnables.toArray(new Runnable[0]);
			this.mUpdateThreadRunnables.clear();
		}
		for(final Runnable runnable : runnables) {
			runnable.run();
		}
		if(this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
		this.mCamera.onUpdate(pSecondsElapsed);
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(!this.mRunning) {
			return false;
		}
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(),
				pMotionEvent.getX() * this.mCamera.getWidth() / pView.getWidth(),
				pMotionEvent.getY() * this.mCamera.getHeight() / pView.getHeight());
		if(this.mEngineOptions.getTouchOptions().isRunOnUpdateThread()) {
			this.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					Engine.this.onTouchScene(touchEvent);
				}
			});
		} else {
			this.onTouchScene(touchEvent);
		}
		return true;
	}

	private void onTouchScene(final TouchEvent pCameraTouchEvent) {
		final HUD hud = this.mCamera.getHUD();
		if((hud != null && hud.onSceneTouchEvent(pCameraTouchEvent)) || this.mScene == null) {
			return;
		}
		this.mScene.onSceneTouchEvent(new TouchEvent(pCameraTouchEvent.getAction(),
				pCameraTouchEvent.getX() + this.mCamera.getMinX(), pCameraTouchEvent.getY() + this.mCamera.getMinY()));
	}
}
