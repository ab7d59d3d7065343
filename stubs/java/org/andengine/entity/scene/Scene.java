/*
 * Stand-in for AndEngine's Scene (an engine that can't be had; no rendering): hands touch events
 * to its registered touch areas, optionally binding an area on ACTION_DOWN.
 */
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

/**
 * Unlike AndEngine, an event that no touch area takes is not passed on to a child scene or a scene
 * touch listener; neither exists here.
 */
public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private boolean mBindingOnActionDown;
	private boolean mFrontToBack;
	private ITouchArea mBoundTouchArea;
	private IOnAreaTouchListener mOnAreaTouchListener;

	public void registerTouchArea(ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mBindingOnActionDown = pEnabled;
	}

	public void setOnAreaTouchTraversalFrontToBack() {
		mFrontToBack = true;
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener pOnAreaTouchListener) {
		mOnAreaTouchListener = pOnAreaTouchListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (mBindingOnActionDown && mBoundTouchArea != null && !pSceneTouchEvent.isActionDown()) {
			ITouchArea mTouchArea = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel())
				mBoundTouchArea = null;
			return onAreaTouchEvent(pSceneTouchEvent, mTouchArea);
		}
		int mCount = mTouchAreas.size();
		for (int i = 0; i < mCount; i++) {
			ITouchArea mTouchArea = mTouchAreas.get(mFrontToBack ? mCount - 1 - i : i);
			if (mTouchArea.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, mTouchArea)) {
				if (mBindingOnActionDown && pSceneTouchEvent.isActionDown())
					mBoundTouchArea = mTouchArea;
				return true;
			}
		}
		return false;
	}

	private boolean onAreaTouchEvent(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea) {
		float[] mLocal = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, mLocal[0], mLocal[1])
				|| mOnAreaTouchListener != null && mOnAreaTouchListener.onAreaTouched(pSceneTouchEvent, pTouchArea, mLocal[0], mLocal[1]);
	}
}
