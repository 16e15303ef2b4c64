// Stand-in for AndEngine, which no registry serves: a change over time, with listeners told when it starts and finishes.
package org.andengine.util.modifier;

public interface IModifier<T> {

    /** Advances by up to the given seconds and returns the seconds it used. */
    float onUpdate(float secondsElapsed, T item);

    boolean isFinished();

    boolean isAutoUnregisterWhenFinished();

    void setAutoUnregisterWhenFinished(boolean autoUnregisterWhenFinished);

    void addModifierListener(IModifierListener<T> listener);

    boolean removeModifierListener(IModifierListener<T> listener);

    interface IModifierListener<T> {

        void onModifierStarted(IModifier<T> modifier, T item);

        void onModifierFinished(IModifier<T> modifier, T item);
    }
}
