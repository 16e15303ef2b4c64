// Stand-in for AndEngine, which no registry serves: fades an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends SingleValueSpanEntityModifier {

    public AlphaModifier(float duration, float fromAlpha, float toAlpha, IEaseFunction easeFunction) {
        super(duration, fromAlpha, toAlpha, null, easeFunction);
    }

    @Override
    protected void onSetValue(IEntity entity, float alpha) {
        entity.setAlpha(alpha);
    }
}
