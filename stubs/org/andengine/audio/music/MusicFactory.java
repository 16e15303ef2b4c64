// Stand-in for AndEngine, which no registry serves: songs from MP3 assets; a song's length is its size over the bit rate in its first
// frame header.
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {

    /** Layer III bit rates in kbit/s by header index, for MPEG-1 and for MPEG-2 and 2.5. */
    private static final int[] MPEG1_KBPS = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] MPEG2_KBPS = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};

    private static String sAssetBasePath = "";

    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    /**
     * Reads the asset only to time it, while AndEngine opens it in a MediaPlayer.
     */
    public static Music createMusicFromAsset(MusicManager musicManager, Context context, String assetPath) throws IOException {
        byte[] data;
        try (InputStream in = context.getAssets().open(sAssetBasePath + assetPath)) {
            data = in.readAllBytes();
        }
        Music music = new Music(durationMilliseconds(data, assetPath));
        musicManager.add(music);
        return music;
    }

    private static long durationMilliseconds(byte[] data, String assetPath) throws IOException {
        int start = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            start = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        for (int i = start; i + 2 < data.length; i++) {
            if ((data[i] & 0xff) == 0xff && (data[i + 1] & 0xe0) == 0xe0) {
                boolean mpeg1 = (data[i + 1] & 0x18) == 0x18;
                int index = (data[i + 2] >> 4) & 0xf;
                int kbps = index < 15 ? (mpeg1 ? MPEG1_KBPS : MPEG2_KBPS)[index] : 0;
                if (kbps > 0) {
                    return (data.length - i) * 8L / kbps;
                }
            }
        }
        throw new IOException("No MP3 frame in " + assetPath);
    }
}
