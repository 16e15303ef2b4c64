// Stand-in for AndEngine, which no registry serves: animate(ms) steps through every tile, one each ms, with the engine's time.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {

    private float mFrameSeconds;
    private float mFrameElapsed;

    public AnimatedSprite(float x, float y, float width, float height, ITiledTextureRegion tiledTextureRegion,
                          VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, tiledTextureRegion, vertexBufferObjectManager);
    }

    /**
     * Keeps the current tile and steps on from it, whereas AndEngine's animate starts again from
     * the first tile.
     */
    public void animate(long frameDurationMilliseconds) {
        mFrameSeconds = frameDurationMilliseconds / 1000f;
        mFrameElapsed = 0;
    }

    @Override
    protected void onManagedUpdate(float secondsElapsed) {
        if (mFrameSeconds > 0) {
            mFrameElapsed += secondsElapsed;
            while (mFrameElapsed >= mFrameSeconds) {
                mFrameElapsed -= mFrameSeconds;
                setCurrentTileIndex((getCurrentTileIndex() + 1) % getTileCount());
            }
        }
        super.onManagedUpdate(secondsElapsed);
    }
}
