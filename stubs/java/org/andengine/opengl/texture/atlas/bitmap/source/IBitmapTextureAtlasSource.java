/* Stand-in for AndEngine's IBitmapTextureAtlasSource (an engine that can't be had). */
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();

	int getTextureHeight();
}
