/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.audio;

import java.io.IOException;

import android.content.Context;

/**
 * Opens its asset only to know it is there; there is no mixer, so it keeps the play state alone.
 */
public abstract class BaseAudioEntity {

	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	protected BaseAudioEntity(final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}

	/**
	 * Only sets a flag, which stays set until pause even without looping; AndEngine's Music starts
	 * its MediaPlayer instead.
	 */
	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public float getVolume() {
		return this.mVolume;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
