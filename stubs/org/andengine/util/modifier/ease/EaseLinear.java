// Stand-in for AndEngine, which no registry serves: progress in proportion to time.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {

    private static final EaseLinear INSTANCE = new EaseLinear();

    public static EaseLinear getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        return secondsElapsed / duration;
    }
}
