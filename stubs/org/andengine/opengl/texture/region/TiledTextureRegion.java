// Stand-in for AndEngine, which no registry serves: an image cut into columns x rows equal tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

    private final int mTileColumns;
    private final int mTileRows;

    /**
     * Sized as the whole image; AndEngine gives one tile's size.
     */
    public TiledTextureRegion(float width, float height, int tileColumns, int tileRows) {
        super(width, height);
        mTileColumns = tileColumns;
        mTileRows = tileRows;
    }

    @Override
    public int getTileCount() {
        return mTileColumns * mTileRows;
    }
}
