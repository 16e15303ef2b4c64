// Stand-in for AndEngine, which no registry serves: moves an entity's y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SingleValueSpanEntityModifier {

    public MoveYModifier(float duration, float fromY, float toY) {
        this(duration, fromY, toY, null);
    }

    public MoveYModifier(float duration, float fromY, float toY, IEntityModifierListener listener) {
        super(duration, fromY, toY, listener, null);
    }

    @Override
    protected void onSetValue(IEntity entity, float y) {
        entity.setY(y);
    }
}
