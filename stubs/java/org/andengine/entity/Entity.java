/*
 * Stand-in for AndEngine's Entity (an engine that can't be had; no rendering): position, scale,
 * alpha and children; modifiers are taken but never run.
 */
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

/**
 * Unlike AndEngine, attaching an entity that already has a parent does not throw, and scene
 * coordinates ignore scale and rotation.
 */
public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mScale = 1;
	private float mAlpha = 1;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();

	public Entity() {
	}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	public boolean detachChild(IEntity pEntity) {
		if (!mChildren.remove(pEntity))
			return false;
		pEntity.setParent(null);
		return true;
	}

	public IEntity getParent() {
		return mParent;
	}

	public void setParent(IEntity pEntity) {
		mParent = pEntity;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	public float getScaleX() {
		return mScale;
	}

	// As in AndEngine, the colour carries the alpha.
	public void setColor(Color pColor) {
		// Only alpha is kept; AndEngine also stores red, green and blue.
		mAlpha = pColor.getAlpha();
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public float[] convertLocalToSceneCoordinates(float pX, float pY) {
		pX += mX;
		pY += mY;
		return mParent == null ? new float[] { pX, pY } : mParent.convertLocalToSceneCoordinates(pX, pY);
	}
}
