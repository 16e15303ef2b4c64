// Stand-in for AndEngine, which no registry serves: the screen's sound pool.
package org.andengine.audio.sound;

import android.media.SoundPool;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(5).build();

    public SoundPool getSoundPool() {
        return mSoundPool;
    }
}
