// Stand-in for AndEngine, which no registry serves.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
