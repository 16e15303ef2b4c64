// Stand-in for AndEngine, which no registry serves: scales an entity.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends SingleValueSpanEntityModifier {

    public ScaleModifier(float duration, float fromScale, float toScale, IEaseFunction easeFunction) {
        super(duration, fromScale, toScale, null, easeFunction);
    }

    @Override
    protected void onSetValue(IEntity entity, float scale) {
        entity.setScale(scale);
    }
}
