// Stand-in for AndEngine, which no registry serves: position and size (a child's position is relative to its parent), children, update
// handlers and modifiers, updated each engine frame. Colour, blending and rotation centre only
// matter to a renderer, and this stand-in draws nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity implements IEntity {

    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
    private Entity mParent;
    private float mX, mY, mWidth, mHeight;
    private float mAlpha = 1, mScale = 1;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private int mTag;

    public Entity() {
    }

    public Entity(float x, float y, float width, float height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }

    public final void onUpdate(float secondsElapsed) {
        if (!mIgnoreUpdate) {
            onManagedUpdate(secondsElapsed);
        }
    }

    protected void onManagedUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
            handler.onUpdate(secondsElapsed);
        }
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(mEntityModifiers)) {
            modifier.onUpdate(secondsElapsed, this);
            if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
                mEntityModifiers.remove(modifier);
            }
        }
        for (Entity child : new ArrayList<Entity>(mChildren)) {
            child.onUpdate(secondsElapsed);
        }
    }

    /** Whether the point, in scene coordinates, lies on this entity. */
    public boolean contains(float x, float y) {
        float left = getSceneX(), top = getSceneY();
        return x >= left && x <= left + getWidth() && y >= top && y <= top + getHeight();
    }

    public float getSceneX() {
        return mParent == null ? mX : mParent.getSceneX() + mX;
    }

    public float getSceneY() {
        return mParent == null ? mY : mParent.getSceneY() + mY;
    }

    /** Called for a registered touch area; true takes the touch. */
    public boolean onAreaTouched(TouchEvent touchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        return false;
    }

    /**
     * Unlike AndEngine, which throws IllegalStateException when the child already has a parent,
     * this stub just re-parents it and leaves it in the old parent's child list too.
     */
    public void attachChild(Entity child) {
        child.mParent = this;
        mChildren.add(child);
    }

    public Entity getChildByIndex(int index) {
        return mChildren.get(index);
    }

    public Entity getChildByTag(int tag) {
        for (Entity child : mChildren) {
            if (child.mTag == tag) {
                return child;
            }
        }
        return null;
    }

    public void registerUpdateHandler(IUpdateHandler handler) {
        mUpdateHandlers.add(handler);
    }

    public void registerEntityModifier(IEntityModifier modifier) {
        mEntityModifiers.add(modifier);
    }

    public void clearEntityModifiers() {
        mEntityModifiers.clear();
    }

    public void setIgnoreUpdate(boolean ignoreUpdate) {
        mIgnoreUpdate = ignoreUpdate;
    }

    public float getX() {
        return mX;
    }

    @Override
    public float getY() {
        return mY;
    }

    public void setX(float x) {
        mX = x;
    }

    @Override
    public void setY(float y) {
        mY = y;
    }

    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setHeight(float height) {
        mHeight = height;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public float getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(float alpha) {
        mAlpha = alpha;
    }

    /**
     * The scale is only stored: contains and the scene coordinates ignore it, whereas in AndEngine
     * scale changes the area an entity covers.
     */
    @Override
    public void setScale(float scale) {
        mScale = scale;
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    public void setColor(float red, float green, float blue) {
    }

    public void setBlendFunction(int sourceBlendFunction, int destinationBlendFunction) {
    }

    public void setBlendingEnabled(boolean blendingEnabled) {
    }

    public void setRotationCenter(float rotationCenterX, float rotationCenterY) {
    }
}
