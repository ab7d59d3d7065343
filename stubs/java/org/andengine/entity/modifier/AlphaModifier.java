/* Stand-in for AndEngine's AlphaModifier (an engine that can't be had): never run. */
package org.andengine.entity.modifier;

public class AlphaModifier extends EntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration);
	}
}
