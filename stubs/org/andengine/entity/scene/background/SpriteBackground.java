// Stand-in for AndEngine, which no registry serves: a sprite drawn behind a scene.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground {

    private final Sprite mSprite;

    public SpriteBackground(Sprite sprite) {
        mSprite = sprite;
    }
}
