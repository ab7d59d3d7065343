/* Stand-in for AndEngine's DelayModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {
	public DelayModifier(float pDuration) {
		super(pDuration);
	}
}
