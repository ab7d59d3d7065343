/* Stand-in for AndEngine's AlphaModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

public class AlphaModifier extends EntityModifier {
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration);
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}
}
