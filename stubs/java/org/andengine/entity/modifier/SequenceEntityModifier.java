/* Stand-in for AndEngine's SequenceEntityModifier (an engine that can't be had): never run. */
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
	}
}
