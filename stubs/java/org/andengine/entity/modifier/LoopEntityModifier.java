/* Stand-in for AndEngine's LoopEntityModifier (an engine that can't be had): never run. */
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
	public LoopEntityModifier(IEntityModifier pEntityModifier) {
	}
}
