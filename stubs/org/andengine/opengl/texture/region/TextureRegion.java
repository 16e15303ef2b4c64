// Stand-in for AndEngine, which no registry serves: an image's place in an atlas, sized from the image.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion implements ITextureRegion {

    private final BitmapTextureAtlas mTexture;
    private final float mWidth;
    private final float mHeight;

    public TextureRegion(BitmapTextureAtlas texture, float width, float height) {
        mTexture = texture;
        mWidth = width;
        mHeight = height;
    }

    public BitmapTextureAtlas getTexture() {
        return mTexture;
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }
}
