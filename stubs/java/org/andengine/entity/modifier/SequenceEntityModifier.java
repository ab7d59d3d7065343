/* Stand-in for AndEngine's SequenceEntityModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}
}
