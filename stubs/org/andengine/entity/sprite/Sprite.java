// Stand-in for AndEngine, which no registry serves: a textured rectangle; nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

    private final ITextureRegion mTextureRegion;
    private final VertexBufferObjectManager mVertexBufferObjectManager;

    public Sprite(float x, float y, float width, float height, ITextureRegion textureRegion,
                  VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height);
        mTextureRegion = textureRegion;
        mVertexBufferObjectManager = vertexBufferObjectManager;
    }

    public ITextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
