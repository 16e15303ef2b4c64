// Stand-in for AndEngine, which no registry serves: a scene that stays in front of the camera.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
