// Stand-in for AndEngine, which no registry serves: calls back once its seconds have passed; reset() arms it again.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {

    private final float mTimerSeconds;
    private final ITimerCallback mCallback;
    private float mSecondsElapsed;
    private boolean mCalled;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mCallback = callback;
    }

    @Override
    public void onUpdate(float secondsElapsed) {
        if (!mCalled) {
            mSecondsElapsed += secondsElapsed;
            if (mSecondsElapsed >= mTimerSeconds) {
                mCalled = true;
                mCallback.onTimePassed(this);
            }
        }
    }

    @Override
    public void reset() {
        mCalled = false;
        mSecondsElapsed = 0;
    }
}
