// Stand-in for AndEngine, which no registry serves: a touch in camera coordinates, with the MotionEvent it came from.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {

    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;
    public static final int ACTION_OUTSIDE = MotionEvent.ACTION_OUTSIDE;

    private final float mX;
    private final float mY;
    private final MotionEvent mMotionEvent;

    public TouchEvent(float x, float y, MotionEvent motionEvent) {
        mX = x;
        mY = y;
        mMotionEvent = motionEvent;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mMotionEvent.getActionMasked();
    }

    public boolean isActionOutside() {
        return getAction() == ACTION_OUTSIDE;
    }

    public MotionEvent getMotionEvent() {
        return mMotionEvent;
    }
}
