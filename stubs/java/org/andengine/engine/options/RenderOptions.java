/* Stand-in for AndEngine's RenderOptions (an engine that can't be had; no rendering). */
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;
	private boolean mMultiSampling;

	public RenderOptions setDithering(boolean pDithering) {
		mDithering = pDithering;
		return this;
	}

	public RenderOptions setMultiSampling(boolean pMultiSampling) {
		mMultiSampling = pMultiSampling;
		return this;
	}
}
