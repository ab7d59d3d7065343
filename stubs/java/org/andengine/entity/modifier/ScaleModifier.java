/* Stand-in for AndEngine's ScaleModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

public class ScaleModifier extends EntityModifier {
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}
}
