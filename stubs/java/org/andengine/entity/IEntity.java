/* Stand-in for AndEngine's IEntity (an engine that can't be had; no rendering). */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Only part of AndEngine's IEntity; rotation, visibility and update methods are absent.
 */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void attachChild(IEntity pEntity);

	boolean detachSelf();

	boolean detachChild(IEntity pEntity);

	IEntity getParent();

	void setParent(IEntity pEntity);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	void setScale(float pScale);

	float getScaleX();

	void setColor(Color pColor);

	void setAlpha(float pAlpha);

	float getAlpha();

	float[] convertLocalToSceneCoordinates(float pX, float pY);
}
