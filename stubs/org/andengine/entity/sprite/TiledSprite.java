// Stand-in for AndEngine, which no registry serves: a sprite showing one tile of a tiled region.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {

    private int mCurrentTileIndex;

    public TiledSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
                       VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
    }

    public int getTileCount() {
        return ((ITiledTextureRegion) getTextureRegion()).getTileCount();
    }

    public int getCurrentTileIndex() {
        return mCurrentTileIndex;
    }

    public void setCurrentTileIndex(int currentTileIndex) {
        mCurrentTileIndex = currentTileIndex;
    }
}
