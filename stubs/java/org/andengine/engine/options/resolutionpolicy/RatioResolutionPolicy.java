/* Stand-in for AndEngine's RatioResolutionPolicy (an engine that can't be had): holds the ratio. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	private final float mWidthRatio;
	private final float mHeightRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mWidthRatio = pWidthRatio;
		mHeightRatio = pHeightRatio;
	}
}
