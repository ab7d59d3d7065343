/* Stand-in for AndEngine's RenderOptions (an engine that can't be had; no rendering). */
package org.andengine.engine.options;

public class RenderOptions {
	public RenderOptions setDithering(boolean pDithering) {
		return this;
	}

	public RenderOptions setMultiSampling(boolean pMultiSampling) {
		return this;
	}
}
