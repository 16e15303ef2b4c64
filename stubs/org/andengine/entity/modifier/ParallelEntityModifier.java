// Stand-in for AndEngine, which no registry serves: runs its modifiers together.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {

    private final IEntityModifier[] mModifiers;

    /**
     * With no modifiers it finishes on its first update; AndEngine throws IllegalArgumentException
     * instead.
     */
    public ParallelEntityModifier(IEntityModifier... modifiers) {
        super(null);
        mModifiers = modifiers;
    }

    @Override
    protected float onAdvance(float secondsElapsed, IEntity entity) {
        float used = 0;
        for (IEntityModifier modifier : mModifiers) {
            used = Math.max(used, modifier.onUpdate(secondsElapsed, entity));
        }
        return used;
    }

    @Override
    protected boolean isDone() {
        for (IEntityModifier modifier : mModifiers) {
            if (!modifier.isFinished()) {
                return false;
            }
        }
        return true;
    }
}
