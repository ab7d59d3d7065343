/* Stand-in for AndEngine's EntityModifier (an engine that can't be had): never run. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class EntityModifier implements IEntityModifier {
	public EntityModifier(float pDuration) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}
}
