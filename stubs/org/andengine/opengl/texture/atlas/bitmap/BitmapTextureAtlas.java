// Stand-in for AndEngine, which no registry serves: an atlas of a given size holding image sources.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BitmapTextureAtlas {

    private final TextureManager mTextureManager;
    private final int mWidth;
    private final int mHeight;
    protected final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSources = new ArrayList<IBitmapTextureAtlasSource>();

    public BitmapTextureAtlas(TextureManager textureManager, int width, int height, TextureOptions textureOptions) {
        mTextureManager = textureManager;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Only appends the source; AndEngine's atlas takes its position and throws when the source
     * falls outside.
     */
    public void addTextureAtlasSource(IBitmapTextureAtlasSource source) {
        mTextureAtlasSources.add(source);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public void load() {
        mTextureManager.loadTexture(this);
    }
}
