/* Stand-in for AndEngine's ScreenOrientation (an engine that can't be had): the one value used. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
