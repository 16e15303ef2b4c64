// Stand-in for AndEngine, which no registry serves: fonts read from the assets.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {

    /**
     * texture is ignored; AndEngine draws the glyphs into it.
     */
    public static Font createFromAsset(FontManager fontManager, BitmapTextureAtlas texture, AssetManager assetManager,
                                       String assetPath, float size, boolean antiAlias, int color) {
        return new Font(Typeface.createFromAsset(assetManager, assetPath), size, antiAlias, color);
    }
}
