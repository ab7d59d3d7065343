/* Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (an engine that can't be had; no GL): regions sized from their images. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * Only image sizes are read, nothing goes into the atlas, and asset paths get no prefix from
 * AndEngine's setAssetBasePath.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas pBitmapTextureAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		BitmapFactory.Options mOptions = new BitmapFactory.Options();
		mOptions.inJustDecodeBounds = true;
		try (InputStream mInputStream = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(mInputStream, null, mOptions);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, mOptions.outWidth, mOptions.outHeight);
	}

	public static TextureRegion createFromSource(BitmapTextureAtlas pBitmapTextureAtlas, IBitmapTextureAtlasSource pBitmapTextureAtlasSource, int pTextureX, int pTextureY) {
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, pBitmapTextureAtlasSource.getTextureWidth(), pBitmapTextureAtlasSource.getTextureHeight());
	}
}
