// Stand-in for AndEngine, which no registry serves: regions from images under the asset base path, sized from the images.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    /**
     * Any path is accepted here; AndEngine throws IllegalArgumentException unless it is empty or
     * ends with '/', since it is joined to asset paths by plain concatenation.
     */
    public static void setAssetBasePath(String assetBasePath) {
        sAssetBasePath = assetBasePath;
    }

    public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath) {
        AssetBitmapTextureAtlasSource source = addSource(atlas, context, assetPath);
        return new TextureRegion(source.getTextureWidth(), source.getTextureHeight());
    }

    public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String assetPath,
                                                          int tileColumns, int tileRows) {
        AssetBitmapTextureAtlasSource source = addSource(atlas, context, assetPath);
        return new TiledTextureRegion(source.getTextureWidth(), source.getTextureHeight(), tileColumns, tileRows);
    }

    private static AssetBitmapTextureAtlasSource addSource(BitmapTextureAtlas atlas, Context context, String assetPath) {
        AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(context, sAssetBasePath + assetPath);
        atlas.addTextureAtlasSource(source);
        return source;
    }
}
