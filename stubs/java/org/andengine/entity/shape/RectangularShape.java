/* Stand-in for AndEngine's RectangularShape (an engine that can't be had; no rendering): a sized, touchable entity. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Scale and rotation are ignored: local coordinates are the scene point minus the shape's scene
 * origin, where AndEngine inverts the whole transformation.
 */
public class RectangularShape extends Entity implements ITouchArea {
	private float mWidth;
	private float mHeight;

	public RectangularShape(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(float pWidth) {
		mWidth = pWidth;
	}

	public void setHeight(float pHeight) {
		mHeight = pHeight;
	}

	public void setSize(float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public boolean contains(float pX, float pY) {
		float[] mLocal = convertSceneToLocalCoordinates(pX, pY);
		return mLocal[0] >= 0 && mLocal[0] <= mWidth && mLocal[1] >= 0 && mLocal[1] <= mHeight;
	}

	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		float[] mScene = convertLocalToSceneCoordinates(0, 0);
		return new float[] { pX - mScene[0], pY - mScene[1] };
	}

	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
