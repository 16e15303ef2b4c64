// Stand-in for AndEngine, which no registry serves: advances the screen's songs with the engine's frames.
package org.andengine.audio.music;

import java.util.ArrayList;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {

    private final ArrayList<Music> mMusics = new ArrayList<Music>();

    void add(Music music) {
        mMusics.add(music);
    }

    public void onUpdate(float secondsElapsed) {
        for (Music music : new ArrayList<Music>(mMusics)) {
            music.onUpdate(secondsElapsed);
        }
    }
}
