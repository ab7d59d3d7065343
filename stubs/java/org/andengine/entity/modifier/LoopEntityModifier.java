/* Stand-in for AndEngine's LoopEntityModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	private final IEntityModifier mEntityModifier;

	public LoopEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifier = pEntityModifier;
	}
}
