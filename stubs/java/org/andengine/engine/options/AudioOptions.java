/* Stand-in for AndEngine's AudioOptions (an engine that can't be had; no sound). */
package org.andengine.engine.options;

public class AudioOptions {
	public AudioOptions setNeedsSound(boolean pNeedsSound) {
		return this;
	}

	public AudioOptions setNeedsMusic(boolean pNeedsMusic) {
		return this;
	}
}
