/* Stand-in for AndEngine's ScaleModifier (an engine that can't be had): never run. */
package org.andengine.entity.modifier;

public class ScaleModifier extends EntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration);
	}
}
