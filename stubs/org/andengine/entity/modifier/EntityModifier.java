// Stand-in for AndEngine, which no registry serves: tells its listeners when it starts (on its first update) and when it finishes.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {

    private final ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<IModifierListener<IEntity>>();
    private boolean mStarted;
    private boolean mFinished;
    private boolean mAutoUnregisterWhenFinished = true;

    protected EntityModifier(IEntityModifierListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    /** Advances by up to the given seconds and returns the seconds used. */
    protected abstract float onAdvance(float secondsElapsed, IEntity entity);

    protected abstract boolean isDone();

    @Override
    public final float onUpdate(float secondsElapsed, IEntity entity) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
                listener.onModifierStarted(this, entity);
            }
        }
        float used = onAdvance(secondsElapsed, entity);
        if (isDone()) {
            mFinished = true;
            for (IModifierListener<IEntity> listener : new ArrayList<IModifierListener<IEntity>>(mListeners)) {
                listener.onModifierFinished(this, entity);
            }
        }
        return used;
    }

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public boolean isAutoUnregisterWhenFinished() {
        return mAutoUnregisterWhenFinished;
    }

    @Override
    public void setAutoUnregisterWhenFinished(boolean autoUnregisterWhenFinished) {
        mAutoUnregisterWhenFinished = autoUnregisterWhenFinished;
    }

    @Override
    public void addModifierListener(IModifierListener<IEntity> listener) {
        mListeners.add(listener);
    }

    @Override
    public boolean removeModifierListener(IModifierListener<IEntity> listener) {
        return mListeners.remove(listener);
    }
}
