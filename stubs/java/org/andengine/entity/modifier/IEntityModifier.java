/* Stand-in for AndEngine's IEntityModifier (an engine that can't be had; modifiers never run). */
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
