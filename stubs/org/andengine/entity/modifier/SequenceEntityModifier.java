// Stand-in for AndEngine, which no registry serves: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {

    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;

    /**
     * With no modifiers it finishes on its first update; AndEngine throws IllegalArgumentException
     * instead.
     */
    public SequenceEntityModifier(IEntityModifier... modifiers) {
        super(null);
        mModifiers = modifiers;
    }

    @Override
    protected float onAdvance(float secondsElapsed, IEntity entity) {
        float left = secondsElapsed;
        while (mCurrentIndex < mModifiers.length) {
            left -= mModifiers[mCurrentIndex].onUpdate(left, entity);
            if (!mModifiers[mCurrentIndex].isFinished()) {
                break;
            }
            mCurrentIndex++;
        }
        return secondsElapsed - left;
    }

    @Override
    protected boolean isDone() {
        return mCurrentIndex >= mModifiers.length;
    }
}
