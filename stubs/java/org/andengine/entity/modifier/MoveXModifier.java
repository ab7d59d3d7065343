/* Stand-in for AndEngine's MoveXModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

public class MoveXModifier extends EntityModifier {
	private final float mFromX;
	private final float mToX;

	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration);
		mFromX = pFromX;
		mToX = pToX;
	}
}
