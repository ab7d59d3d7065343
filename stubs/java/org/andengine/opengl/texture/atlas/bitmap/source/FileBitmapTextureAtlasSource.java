/* Stand-in for AndEngine's FileBitmapTextureAtlasSource (an engine that can't be had): an image file's size. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Keeps only the size; AndEngine also keeps the file for decoding on atlas load.
 */
public class FileBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
	private final int mTextureWidth;
	private final int mTextureHeight;

	private FileBitmapTextureAtlasSource(int pTextureWidth, int pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public static FileBitmapTextureAtlasSource create(File pFile) {
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		mOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pFile.getAbsolutePath(), mOptions);
		return new FileBitmapTextureAtlasSource(mOptions.outWidth, mOptions.outHeight);
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}
}
