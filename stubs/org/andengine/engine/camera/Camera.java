// Stand-in for AndEngine, which no registry serves: the camera's size and its HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;

public class Camera {

    private final float mWidth;
    private final float mHeight;
    private HUD mHUD;

    /**
     * Here x and y are dropped, while AndEngine keeps them.
     */
    public Camera(float x, float y, float width, float height) {
        mWidth = width;
        mHeight = height;
    }

    /** Depth clipping only matters to a renderer, and this stand-in draws nothing. */
    public void setZClippingPlanes(float near, float far) {
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public HUD getHUD() {
        return mHUD;
    }

    public void setHUD(HUD hud) {
        mHUD = hud;
    }
}
