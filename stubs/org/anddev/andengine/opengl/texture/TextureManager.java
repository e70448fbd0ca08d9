/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	/**
	 * There is no renderer to upload them to; their regions are usable as they are.
	 */
	public void loadTextures(final BitmapTextureAtlas... pTextures) {
	}
}
