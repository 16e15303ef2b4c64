// Stand-in for AndEngine, which no registry serves: a PNG image in the assets, sized from its header.
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;

    private AssetBitmapTextureAtlasSource(String assetPath, int width, int height) {
        mAssetPath = assetPath;
        mWidth = width;
        mHeight = height;
    }

    /** Reads the size from the PNG's IHDR chunk; a missing image fails as it would on a device. */
    public static AssetBitmapTextureAtlasSource create(Context context, String assetPath) {
        try (DataInputStream in = new DataInputStream(context.getAssets().open(assetPath))) {
            // Only a PNG header is read; AndEngine sizes any format BitmapFactory decodes.
            in.skipBytes(16);
            return new AssetBitmapTextureAtlasSource(assetPath, in.readInt(), in.readInt());
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed loading bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);
        }
    }

    @Override
    public int getTextureWidth() {
        return mWidth;
    }

    @Override
    public int getTextureHeight() {
        return mHeight;
    }

    @Override
    public String toString() {
        return mAssetPath;
    }
}
