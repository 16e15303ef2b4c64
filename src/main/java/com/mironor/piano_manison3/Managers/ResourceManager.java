/*
 * Eagerly created singleton holding the texture regions the game draws. Each of the three loaders
 * creates its own 4096x4096 bilinear buildable atlas, registers PNG assets on it, then packs them
 * with a BlackPawn builder and uploads the result. Regions only get their final atlas positions
 * from that build, so they are usable only after the loader returns. The loaders fill separate
 * sets of fields, except blankBg, which the game and main loaders both assign.
 */
package com.mironor.piano_manison3.Managers;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class ResourceManager {

    public BuildableBitmapTextureAtlas mGameBuildableTexture, mMainBuildableTexture, mSplashBuildableTexture;

    /**
     * Created when the class loads, so getInstance needs no lazy setup or locking.
     */
    public static ResourceManager instance = new ResourceManager();
    public TextureRegion bg;
    public TextureRegion blankBg;
    public TextureRegion dialogueBg;
    public TiledTextureRegion continueTextureRegion;
    public TiledTextureRegion replayTextureRegion;
    public TiledTextureRegion forwardTextureRegion;
    public TiledTextureRegion menuTextureRegion;

    /**
     * Two frames side by side (2 columns, 1 row), addressed as tile indices 0 and 1.
     */
    public TiledTextureRegion tile;

    public TextureRegion quitBg;
    public TextureRegion splash_bg;
    public TiledTextureRegion quitTextureRegion;
    public TextureRegion main_bg;
    public TiledTextureRegion playButton, musicButton, ratingButton, soundButton, ratings_star, music_stars,music_anim;
    public TextureRegion start, list_bg;
    /**
     * sparkle has 3 frames in one row, and Tile picks one of them at random for each popup.
     */
    public TiledTextureRegion sparkle, list_play, splash_loading, heart;


    public static ResourceManager getInstance() {
        return instance;
    }

    /**
     * Game-screen atlas; it must be loaded before any Tile is constructed, since the Tile
     * constructor reads sparkle.
     */
    public void LoadGraphics(SimpleLayoutGameActivity activity, TextureManager textureManager) {

        mGameBuildableTexture = new BuildableBitmapTextureAtlas(textureManager, 4096, 4096, TextureOptions.BILINEAR);
        // createFromAsset only records the source on the atlas; nothing is placed or uploaded
        // until the build and load below.
        bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameBuildableTexture, activity, "bg.png");
        sparkle = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameBuildableTexture, activity, "icons.png", 3, 1);
        tile = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameBuildableTexture, activity, "tiles.png", 2, 1);
        start = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameBuildableTexture, activity, "start.png");

        // 1 column by 2 rows: two frames stacked vertically, addressed as tile indices 0 and 1.
        replayTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameBuildableTexture, activity, "restart.png", 1, 2);
        forwardTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameBuildableTexture, activity, "next.png", 1, 2);

        menuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mGameBuildableTexture, activity, "home.png", 1, 2);
        dialogueBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameBuildableTexture, activity, "dialog2.png");
        blankBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mGameBuildableTexture, activity, "blank.png");

        try {
            // The three 1-pixel values set the atlas border, the spacing between sources and the
            // per-source padding, keeping neighbouring images apart so bilinear sampling does not
            // blend their edges.
            this.mGameBuildableTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.mGameBuildableTexture.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

    }


    public void LoadMainGraphics(SimpleLayoutGameActivity activity, TextureManager textureManager) {

        // Main-menu atlas; it does not depend on the game atlas, so either one can be loaded
        // without the other.
        mMainBuildableTexture = new BuildableBitmapTextureAtlas(textureManager, 4096, 4096, TextureOptions.BILINEAR);
        list_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainBuildableTexture, activity, "list.png");
        list_play = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "song_play.png", 1, 2);
        // A 2x2 grid, giving four frames.
        music_stars = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "music_star.png", 2, 2);
        heart = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "like.png", 1, 2);
        ratings_star = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "ratings_star.png", 1, 2);

        // Reassigns the field also set by LoadGraphics, so afterwards blankBg points into
        // whichever of the two atlases was loaded last.
        blankBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainBuildableTexture, activity, "blank.png");
        main_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainBuildableTexture, activity, "main_bg.png");
        playButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "play.png", 1, 2);

        quitBg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mMainBuildableTexture, activity, "dialogue_bg.png");
        continueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "continue.png", 1, 2);
        quitTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "exit.png", 1, 2);

        musicButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "music.png", 1, 2);
        ratingButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "stars.png", 1, 2);
        soundButton = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "sound.png", 1, 2);
        music_anim = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mMainBuildableTexture, activity, "music_anim.png", 2, 2);

        try {
            this.mMainBuildableTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.mMainBuildableTexture.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

    }


    public void LoadSplashGraphics(SimpleLayoutGameActivity activity, TextureManager textureManager) {

        mSplashBuildableTexture = new BuildableBitmapTextureAtlas(textureManager, 4096, 4096, TextureOptions.BILINEAR);
        splash_bg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mSplashBuildableTexture, activity, "splash.png");
        // The 4x3 grid splits the loading image into 12 frames.
        splash_loading = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mSplashBuildableTexture, activity, "loading.png", 4, 3);


        try {
            this.mSplashBuildableTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
            this.mSplashBuildableTexture.load();
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            e.printStackTrace();
        }

    }
}
