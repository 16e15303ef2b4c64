// Stand-in for AndEngine, which no registry serves: places the sources in rows, left to right, and fails when one does not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
        implements ITextureAtlasBuilder<S, T> {

    private final int mBorderSpacing;
    private final int mSourceSpacing;
    private final int mSourcePadding;

    public BlackPawnTextureAtlasBuilder(int borderSpacing, int sourceSpacing, int sourcePadding) {
        mBorderSpacing = borderSpacing;
        mSourceSpacing = sourceSpacing;
        mSourcePadding = sourcePadding;
    }

    @Override
    public void build(T textureAtlas, List<S> textureAtlasSources) throws TextureAtlasBuilderException {
        // Sources keep the given order and are shelved in rows; AndEngine sorts them largest first
        // and packs them into a binary tree, so it can fit sets this rejects.
        int x = mBorderSpacing, y = mBorderSpacing, rowHeight = 0;
        for (S source : textureAtlasSources) {
            int width = source.getTextureWidth() + 2 * mSourcePadding;
            int height = source.getTextureHeight() + 2 * mSourcePadding;
            if (x + width + mBorderSpacing > textureAtlas.getWidth()) {
                x = mBorderSpacing;
                y += rowHeight + mSourceSpacing;
                rowHeight = 0;
            }
            if (x + width + mBorderSpacing > textureAtlas.getWidth() || y + height + mBorderSpacing > textureAtlas.getHeight()) {
                throw new TextureAtlasBuilderException("Could not place '" + source + "' in the texture atlas.");
            }
            x += width + mSourceSpacing;
            rowHeight = Math.max(rowHeight, height);
        }
    }
}
