/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Ignores pMusicManager and prepares no MediaPlayer, both of which AndEngine's factory does.
	 */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		return new Music(pContext, sAssetBasePath + pAssetPath);
	}
}
