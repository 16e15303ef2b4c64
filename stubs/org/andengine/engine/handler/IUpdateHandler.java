// Stand-in for AndEngine, which no registry serves.
package org.andengine.engine.handler;

public interface IUpdateHandler {

    void onUpdate(float secondsElapsed);

    void reset();
}
