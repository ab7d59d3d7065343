/* Stand-in for AndEngine's TouchOptions (an engine that can't be had). */
package org.andengine.engine.options;

public class TouchOptions {
	public TouchOptions setNeedsMultiTouch(boolean pNeedsMultiTouch) {
		return this;
	}
}
