/* Stand-in for AndEngine's MoveXModifier (an engine that can't be had): never run. */
package org.andengine.entity.modifier;

public class MoveXModifier extends EntityModifier {
	public MoveXModifier(float pDuration, float pFromX, float pToX) {
		super(pDuration);
	}
}
