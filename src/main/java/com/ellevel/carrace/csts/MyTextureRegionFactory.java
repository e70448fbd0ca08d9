/*
 * Sizes a texture region from an image asset's header, read under a static base path, so callers
 * give only the atlas and the position.
 */
package com.ellevel.carrace.csts;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.Debug;

/**
 * Makes a region on an atlas sized from the image asset, so callers need not give its size.
 */
public class MyTextureRegionFactory {

	/**
	 * Prefixed to every asset path; because it is static, one setAssetBasePath call affects every
	 * later createFromAsset.
	 */
	private static String assetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	/**
	 * Only the image's bounds are decoded. A missing or unreadable asset is logged and gives an
	 * empty region.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pTextureAtlas, Context pContext,
			String pAssetPath, int pTexturePositionX, int pTexturePositionY) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
		} catch (IOException e) {
			Debug.e(e);
		}
		// A failed open leaves the sizes at 0 and an unreadable image sets them to -1, so max
		// yields a 0 by 0 region; a 64 by 32 image gives a 64 by 32 region.
		return new TextureRegion(pTextureAtlas, pTexturePositionX, pTexturePositionY,
				Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
	}

}
