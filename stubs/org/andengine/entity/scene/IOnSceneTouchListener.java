// Stand-in for AndEngine, which no registry serves.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface IOnSceneTouchListener {

    boolean onSceneTouchEvent(Scene scene, TouchEvent sceneTouchEvent);
}
