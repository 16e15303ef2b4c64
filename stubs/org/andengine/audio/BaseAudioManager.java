// Stand-in for AndEngine, which no registry serves: the master volume of a screen's music or sounds.
package org.andengine.audio;

public class BaseAudioManager {

    private float mMasterVolume = 1;

    public float getMasterVolume() {
        return mMasterVolume;
    }

    public void setMasterVolume(float masterVolume) {
        // Only stores the value, while AndEngine also passes it to every managed sound or music.
        mMasterVolume = masterVolume;
    }
}
