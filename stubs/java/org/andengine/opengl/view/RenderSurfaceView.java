/*
 * Stand-in for AndEngine's RenderSurfaceView (an engine that can't be had; draws nothing): hands
 * its touches, in view pixels taken as scene coordinates, to the scene it shows.
 */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class RenderSurfaceView extends View {
	private Scene mScene;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		return mScene != null && mScene.onSceneTouchEvent(TouchEvent.obtain(pEvent.getX(), pEvent.getY(),
				pEvent.getActionMasked(), pEvent.getPointerId(0), pEvent));
	}
}
