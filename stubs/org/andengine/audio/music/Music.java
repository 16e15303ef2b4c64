// Stand-in for AndEngine, which no registry serves: a song that plays silently for its file's length as the engine's time passes; at the
// end it starts over when looping, else it stops and calls its completion listener.
package org.andengine.audio.music;

import android.media.MediaPlayer;

public class Music {

    private final long mDurationMilliseconds;
    private float mPositionMilliseconds;
    private boolean mPlaying;
    private boolean mLooping;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    Music(long durationMilliseconds) {
        mDurationMilliseconds = durationMilliseconds;
    }

    void onUpdate(float secondsElapsed) {
        if (!mPlaying) {
            return;
        }
        mPositionMilliseconds += secondsElapsed * 1000;
        if (mPositionMilliseconds < mDurationMilliseconds) {
            return;
        }
        if (mLooping) {
            mPositionMilliseconds %= mDurationMilliseconds;
        } else {
            mPlaying = false;
            mPositionMilliseconds = 0;
            if (mOnCompletionListener != null) {
                // Passes null where AndEngine's Music hands its MediaPlayer to the listener.
                mOnCompletionListener.onCompletion(null);
            }
        }
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    public void seekTo(int milliseconds) {
        mPositionMilliseconds = milliseconds;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    /** The song is silent, so there is no volume to set. */
    public void setVolume(float volume) {
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }
}
