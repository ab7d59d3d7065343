/* Stand-in for AndEngine's IResolutionPolicy (an engine that can't be had). */
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
