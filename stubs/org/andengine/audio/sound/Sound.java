// Stand-in for AndEngine, which no registry serves: a short sound in the screen's sound pool, played at the master volume.
package org.andengine.audio.sound;

public class Sound {

    private final SoundManager mSoundManager;
    private final int mSoundID;

    Sound(SoundManager soundManager, int soundID) {
        mSoundManager = soundManager;
        mSoundID = soundID;
    }

    public void play() {
        float volume = mSoundManager.getMasterVolume();
        mSoundManager.getSoundPool().play(mSoundID, volume, volume, 1, 0, 1);
    }
}
