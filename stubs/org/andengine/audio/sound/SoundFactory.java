// Stand-in for AndEngine, which no registry serves: sounds from the assets. The asset is opened to check that it is there, then loaded into
// the pool by its asset path, which the host's sound pool takes for a file name.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static Sound createSoundFromAsset(SoundManager soundManager, Context context, String assetPath) throws IOException {
        String path = sAssetBasePath + assetPath;
        context.getAssets().open(path).close();
        return new Sound(soundManager, soundManager.getSoundPool().load(path, 1));
    }
}
