/* Stand-in for AndEngine's EntityModifier (an engine that can't be had): kept, never run. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class EntityModifier implements IEntityModifier {
	private final float mDuration;

	public EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
