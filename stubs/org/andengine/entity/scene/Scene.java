// Stand-in for AndEngine, which no registry serves: a scene with a child scene, touch areas and a touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {

    private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;
    private boolean mTouchAreaBindingOnActionDownEnabled;
    /**
     * One bound area serves every pointer here. AndEngine binds per pointer ID, so multi-touch can
     * differ.
     */
    private Entity mBoundTouchArea;
    private IOnSceneTouchListener mOnSceneTouchListener;
    private SpriteBackground mBackground;
    private boolean mBackgroundEnabled = true;

    /** With modal update the parent is frozen while the child shows. */
    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        if (mChildScene == null || !mChildSceneModalUpdate) {
            super.onManagedUpdate(secondsElapsed);
        }
        if (mChildScene != null) {
            mChildScene.onUpdate(secondsElapsed);
        }
    }

    /**
     * The child scene first (with modal touch, what it leaves stops there), then the area bound
     * by the last ACTION_DOWN, then each touch area under the point, then the listener.
     */
    public boolean onSceneTouchEvent(TouchEvent event) {
        if (mChildScene != null) {
            if (mChildScene.onSceneTouchEvent(event)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }
        int action = event.getAction();
        if (mBoundTouchArea != null && action != TouchEvent.ACTION_DOWN) {
            Entity bound = mBoundTouchArea;
            if (action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
                mBoundTouchArea = null;
            }
            if (touchArea(bound, event)) {
                return true;
            }
        }
        for (Entity area : new ArrayList<Entity>(mTouchAreas)) {
            if (area.contains(event.getX(), event.getY()) && touchArea(area, event)) {
                if (mTouchAreaBindingOnActionDownEnabled && action == TouchEvent.ACTION_DOWN) {
                    mBoundTouchArea = area;
                }
                return true;
            }
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
    }

    private static boolean touchArea(Entity area, TouchEvent event) {
        return area.onAreaTouched(event, event.getX() - area.getSceneX(), event.getY() - area.getSceneY());
    }

    /**
     * modalDraw is ignored here. In AndEngine it stops the parent drawing under the child.
     */
    public void setChildScene(Scene childScene, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        mChildScene = childScene;
        mChildSceneModalUpdate = modalUpdate;
        mChildSceneModalTouch = modalTouch;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void registerTouchArea(Entity touchArea) {
        mTouchAreas.add(touchArea);
    }

    public void unregisterTouchArea(Entity touchArea) {
        mTouchAreas.remove(touchArea);
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
        mTouchAreaBindingOnActionDownEnabled = enabled;
    }

    /** Move binding only matters for drags, which none of these screens use. */
    public void setTouchAreaBindingOnActionMoveEnabled(boolean enabled) {
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
        mOnSceneTouchListener = listener;
    }

    public void setBackground(SpriteBackground background) {
        mBackground = background;
    }

    public void setBackgroundEnabled(boolean enabled) {
        mBackgroundEnabled = enabled;
    }
}
