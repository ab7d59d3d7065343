/* Stand-in for AndEngine's TextureRegion (an engine that can't be had; no GL): a rectangle of an atlas. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {
	private final BitmapTextureAtlas mTexture;
	private final float mTextureX;
	private final float mTextureY;
	private final float mTextureWidth;
	private final float mTextureHeight;

	public TextureRegion(BitmapTextureAtlas pTexture, float pTextureX, float pTextureY, float pTextureWidth, float pTextureHeight) {
		mTexture = pTexture;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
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
