// Stand-in for AndEngine, which no registry serves: with no surface to size, the policy only stands in the engine options.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

    public RatioResolutionPolicy(float width, float height) {
    }
}
