// Stand-in for AndEngine, which no registry serves: a sprite without vertex colours.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class UncoloredSprite extends Sprite {

    public UncoloredSprite(float x, float y, float width, float height, ITextureRegion textureRegion,
                           VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
    }
}
