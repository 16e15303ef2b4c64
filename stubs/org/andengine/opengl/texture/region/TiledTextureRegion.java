// Stand-in for AndEngine, which no registry serves: an image cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

    private final int mTileColumns;
    private final int mTileRows;

    public TiledTextureRegion(BitmapTextureAtlas texture, float width, float height, int tileColumns, int tileRows) {
        super(texture, width, height);
        mTileColumns = tileColumns;
        mTileRows = tileRows;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }
}
