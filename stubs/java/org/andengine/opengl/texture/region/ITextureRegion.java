/* Stand-in for AndEngine's ITextureRegion (an engine that can't be had): a region knows its size. */
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
