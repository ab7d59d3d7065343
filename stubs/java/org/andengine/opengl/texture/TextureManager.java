/* Stand-in for AndEngine's TextureManager (an engine that can't be had; no GL). */
package org.andengine.opengl.texture;

public class TextureManager {
}
