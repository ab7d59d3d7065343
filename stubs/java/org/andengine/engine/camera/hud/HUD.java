/* Stand-in for AndEngine's HUD (an engine that can't be had; no rendering): a plain Scene. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
