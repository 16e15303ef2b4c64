// Stand-in for AndEngine, which no registry serves: keeps the textures a screen loaded; there is no GPU to upload them to.
package org.andengine.opengl.texture;

import java.util.HashSet;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

    private final HashSet<BitmapTextureAtlas> mTexturesLoaded = new HashSet<BitmapTextureAtlas>();

    public boolean loadTexture(BitmapTextureAtlas texture) {
        return mTexturesLoaded.add(texture);
    }
}
