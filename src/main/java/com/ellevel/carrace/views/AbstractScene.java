/*
 * Keeps the game activity in a static field so scene code can reach its engine without holding a
 * reference; init must come first, because loadFont and setScene dereference that field.
 */
package com.ellevel.carrace.views;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

/**
 * Reaches the game activity's engine for the scenes: showing a scene and loading a font.
 */
public abstract class AbstractScene {

	private static LayoutGameActivity activity;

	public static void init(LayoutGameActivity pActivity) {
		activity = pActivity;
	}

	public static void loadFont(Font pFont) {
		activity.getEngine().getFontManager().loadFont(pFont);
	}

	public static void setScene(Scene pScene) {
		activity.getEngine().setScene(pScene);
	}

}
