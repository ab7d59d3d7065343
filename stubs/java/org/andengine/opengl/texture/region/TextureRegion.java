/* Stand-in for AndEngine's TextureRegion (an engine that can't be had; no GL): knows its size. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final float mTextureWidth;
	private final float mTextureHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public float getWidth() {
		return mTextureWidth;
	}

	public float getHeight() {
		return mTextureHeight;
	}
}
