// Stand-in for AndEngine, which no registry serves: moves one value from a start to an end over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {

    private final float mDuration;
    private final float mFromValue;
    private final float mToValue;
    private final IEaseFunction mEaseFunction;
    private float mSecondsElapsed;

    protected SingleValueSpanEntityModifier(float duration, float fromValue, float toValue,
                                            IEntityModifierListener listener, IEaseFunction easeFunction) {
        super(listener);
        mDuration = duration;
        mFromValue = fromValue;
        mToValue = toValue;
        mEaseFunction = easeFunction == null ? EaseLinear.getInstance() : easeFunction;
    }

    protected abstract void onSetValue(IEntity entity, float value);

    @Override
    protected float onAdvance(float secondsElapsed, IEntity entity) {
        float used = Math.min(secondsElapsed, mDuration - mSecondsElapsed);
        mSecondsElapsed += used;
        float percentage = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
        onSetValue(entity, mFromValue + (mToValue - mFromValue) * percentage);
        return used;
    }

    @Override
    protected boolean isDone() {
        return mSecondsElapsed >= mDuration;
    }
}
