/* Stand-in for the AndEngine (GLES1) engine, which no registry serves: written from the game's calls; it draws nothing. */
package org.anddev.andengine.opengl.font;

public class FontManager {

	/**
	 * There is no renderer to upload glyphs to; a font measures text as soon as it is made.
	 */
	public void loadFont(final Font pFont) {
	}
}
