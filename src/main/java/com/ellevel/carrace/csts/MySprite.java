/*
 * Adds nothing to AndEngine's Sprite; the constructor only forwards the position and texture
 * region.
 */
package com.ellevel.carrace.csts;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * The game's sprite; scenes subclass it inline for touch and update behaviour.
 */
public class MySprite extends Sprite {

	public MySprite(float pX, float pY, TextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

}
