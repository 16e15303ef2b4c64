/*
 * Shows the game's portrait main menu on an AndEngine surface inside an XML layout that also
 * carries a banner ad. The engine calls onCreateEngineOptions, onCreateResources and onCreateScene
 * in that order, so the display size stored in the static camera fields is already set when
 * setW/setH scale fonts and sprites. Menu sprites toggle music and sound, save their state in
 * GameSharedPreferences and apply it through the engine's master volumes. The play button moves to
 * SelectionScreen. The back key and the rate button open a modal quit dialog with a five-star
 * rating that leads either to the store listing or to a feedback mail.
 */
package com.mironor.piano_manison3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mironor.piano_manison3.Managers.GameSharedPreferences;
import com.mironor.piano_manison3.Managers.ResourceManager;
import com.mironor.piano_manison3.Managers.SoundManager;

import java.util.ArrayList;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

/**
 * Hosts the menu scene and the quit dialog; both touch handling and activity lifecycle feed into
 * the same shared volume and preference state.
 */
public class MainScreen extends SimpleLayoutGameActivity implements IOnSceneTouchListener {

	private Camera mCamera;

    /**
     * Defaults only; onCreateEngineOptions overwrites both with the real display size, and every
     * layout value is derived from them afterwards.
     */
    public static int CAMERA_WIDTH = 800;
    public static int CAMERA_HEIGHT = 480;

    public Scene mScene;

    /**
     * Created and loaded in onSetContentView; the play button shows it only when loading has
     * finished.
     */
    InterstitialAd mInterstitialAd;
    AnimatedSprite play, music, sound, rate;
    TiledSprite resume, exit;
    /**
     * Holds the five stars of the most recent quit dialog; ExitDialog clears and refills it each
     * time one is built.
     */
    ArrayList<AnimatedSprite> stars = new ArrayList<AnimatedSprite>();
    /**
     * Star count chosen in the quit dialog, 1 to 5 once a star is touched. ExitDialog does not
     * reset it, but the continue button only becomes touchable after a star touch sets it again.
     */
    int rating = 0;
    
    /**
     * Index 0 to 5 choosing which of song1 to song6 PlayPauseMusic acts on; loaded from the saved
     * favourite song, default 0.
     */
    public static int currentSong;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera covers the whole display in pixels, so the world coordinates used by every
		// sprite here are screen pixels.
		CAMERA_WIDTH = getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        CAMERA_HEIGHT = getWindow().getWindowManager().getDefaultDisplay()
                .getHeight();
        mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

        mCamera.setZClippingPlanes(-100, 100);
        // Music, sound and a 1 ms touch interval are enabled before returning; audio must be
        // requested here or the factories in onCreateResources cannot create music and sounds.
        EngineOptions engineOptions = new EngineOptions(true,
                ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
                        CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
        engineOptions.getAudioOptions().setNeedsMusic(true);
        engineOptions.getAudioOptions().setNeedsSound(true);
        engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(1);
        return engineOptions;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		switch (MotionEventCompat.getActionMasked(pSceneTouchEvent.getMotionEvent())) {
        case MotionEvent.ACTION_DOWN:
            break;
        case MotionEvent.ACTION_UP:
            break;
        default:
            break;
    }
        return true;
	}
	
    
	/**
	 * Loads the dialog font, then the graphics, then the audio. Each asset base path is set just
	 * before the matching manager loads from it.
	 */
	protected void onCreateResources() {

        BitmapTextureAtlas fontTexture =
                new BitmapTextureAtlas(getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The font size comes from setW(50), so it scales with screen width; this depends on
        // CAMERA_WIDTH already being set by onCreateEngineOptions.
        mDialogueFont = FontFactory.createFromAsset(getFontManager(), fontTexture, getAssets(), "Copperplate Gothic Bold Regular.ttf", setW(50), true, Color.rgb(225, 225, 225));
        getEngine().getTextureManager().loadTexture(fontTexture);
        getEngine().getFontManager().loadFont(mDialogueFont);

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        ResourceManager.getInstance().LoadMainGraphics(this, getTextureManager());

        MusicFactory.setAssetBasePath("mfx/");
        SoundFactory.setAssetBasePath("mfx/");

        SoundManager.getInstance().LoadGameSounds(mEngine, this);
    }
	
	/**
	 * Builds the menu: a full-screen background, an animated title, and four buttons attached to
	 * the background. Each button is also registered as a touch area, because attaching alone does
	 * not deliver touches. It then restores button states from preferences and starts the
	 * favourite song.
	 */
	protected Scene onCreateScene() {

        //Menu Scene
        mScene = new Scene();
        // Binding on down and move keeps later events of a gesture going to the sprite that
        // received ACTION_DOWN, so its ACTION_UP still arrives if the finger slides off.
        mScene.setTouchAreaBindingOnActionDownEnabled(true);
        mScene.setTouchAreaBindingOnActionMoveEnabled(true);

        SoundManager.getInstance().song1.setVolume(0.5f);

        Sprite bg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, ResourceManager.getInstance().main_bg, getVertexBufferObjectManager());
        mScene.attachChild(bg);

        // Width is CAMERA_WIDTH minus a left margin, so the title runs from the margin to the
        // right edge.
        AnimatedSprite title = new AnimatedSprite(setW(10), setH(170), CAMERA_WIDTH - setW(10), setH(300), ResourceManager.getInstance().music_anim, getVertexBufferObjectManager());
        title.animate(150);
        mScene.attachChild(title);

        // Tile 1 is the pressed look, tile 0 the normal look.
        play = new AnimatedSprite(setW(140), setH(470), setW(300), setH(80), ResourceManager.getInstance().playButton, getVertexBufferObjectManager()) {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {

                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.setCurrentTileIndex(1);
                    return true;
                } else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                    this.setCurrentTileIndex(0);
                    // Engine touch callbacks do not run on the UI thread, so showing the
                    // interstitial is posted to it. If the ad has not loaded, the screen change
                    // simply goes ahead without it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                        }
                    });

                    SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
                    // The menu activity finishes right after starting the selection screen, so it
                    // is not left on the back stack.
                    Intent i = new Intent(MainScreen.this, SelectionScreen.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    finish();
                    return true;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };
        bg.attachChild(play);
        mScene.registerTouchArea(play);

        // Tile 0 means music on and tile 1 means off. ACTION_DOWN flips the tile and ACTION_UP
        // acts on the new tile, so one tap toggles the setting once.
        music = new AnimatedSprite(setW(100), setH(920), setW(70), setW(70), ResourceManager.getInstance().musicButton, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCurrentTileIndex() == 0)
                        setCurrentTileIndex(1);
                    else
                        setCurrentTileIndex(0);
                    return true;
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {

                    if (getCurrentTileIndex() == 0) {
                        // On enable, the preference is saved, the master volume is restored, and
                        // the current song is started again. On disable, only the master volume is
                        // set to 0, so the song keeps running silently.
                        GameSharedPreferences.writeBooleanPreference(MainScreen.this,
                                GameSharedPreferences.MUSIC_STATE, true);
                        getEngine().getMusicManager().setMasterVolume(1.0f);
                        PlayPauseMusic(true, true);
                    } else {
                        getEngine().getMusicManager().setMasterVolume(0.0f);
                        GameSharedPreferences.writeBooleanPreference(MainScreen.this,
                                GameSharedPreferences.MUSIC_STATE, false);
                    }
                    return true;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        bg.attachChild(music);
        mScene.registerTouchArea(music);

        // Same toggle scheme as the music button, mirrored to the right edge; it changes only the
        // engine's sound master volume and the SOUND_STATE preference.
        sound = new AnimatedSprite(CAMERA_WIDTH - setW(170), setH(920), setW(70), setW(70), ResourceManager.getInstance().soundButton, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    if (getCurrentTileIndex() == 0)
                        setCurrentTileIndex(1);
                    else
                        setCurrentTileIndex(0);
                    return true;
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (getCurrentTileIndex() == 0) {
                        getEngine().getSoundManager().setMasterVolume(1.0f);
                        GameSharedPreferences.writeBooleanPreference(MainScreen.this,
                                GameSharedPreferences.SOUND_STATE, true);
                    } else {
                        getEngine().getSoundManager().setMasterVolume(0.0f);
                        GameSharedPreferences.writeBooleanPreference(MainScreen.this,
                                GameSharedPreferences.SOUND_STATE, false);
                    }
                    return true;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        bg.attachChild(sound);
        mScene.registerTouchArea(sound);

        // Opens the same quit dialog as the back key. The child-scene check stops a second dialog
        // from stacking on an open one.
        rate = new AnimatedSprite((CAMERA_WIDTH / 2) - setW(40), setH(920), setW(70), setW(70), ResourceManager.getInstance().ratingButton, getVertexBufferObjectManager()) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setCurrentTileIndex(1);
                    return true;
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    if (mScene.getChildScene() == null) {
                        SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
                        // The three flags leave the menu drawn behind the dialog but stop its
                        // updates and its touches while the dialog is shown.
                        mScene.setChildScene(ExitDialog(), false, true, true);
                    }
                    return true;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        bg.attachChild(rate);
        mScene.registerTouchArea(rate);

        mScene.setOnSceneTouchListener(this);

        // Missing preferences default to true, so on first launch both buttons show tile 0 (on).
        boolean check = GameSharedPreferences.readBooleanPreference(MainScreen.this, GameSharedPreferences.MUSIC_STATE, true);
        if (check) {
            music.setCurrentTileIndex(0);
        } else {
            music.setCurrentTileIndex(1);
        }

        check = GameSharedPreferences.readBooleanPreference(MainScreen.this, GameSharedPreferences.SOUND_STATE, true);
        if (check) {
            sound.setCurrentTileIndex(0);
        } else {
            sound.setCurrentTileIndex(1);
        }

        // Read after the button states and before PlayPauseMusic, which switches on this value.
        // Music plays here even when music is off; the master volume set from preferences
        // elsewhere decides whether it is heard.
        currentSong = GameSharedPreferences.readIntegerPreference(getApplicationContext(), GameSharedPreferences.FAVOURITE_SONG, 0);
        PlayPauseMusic(true, true);

        return mScene;
    }

    /**
     * Plays (check true) or stops (check false) the song picked by currentSong; isLooping is
     * passed to SoundManager only when playing. Any index outside 0 to 5 matches no case and does
     * nothing.
     */
    public static void PlayPauseMusic(boolean check, boolean isLooping) {
        switch (currentSong) {
            case 0:
                if (check) {
                    SoundManager.getInstance().PlayMusic(SoundManager.getInstance().song1, isLooping);
                } else {
                    SoundManager.getInstance().StopMusic(SoundManager.getInstance().song1);
                }
                break;
            case 1:
                if (check) {
                    SoundManager.getInstance().PlayMusic(SoundManager.getInstance().song2, isLooping);
                } else {
                    SoundManager.getInstance().StopMusic(SoundManager.getInstance().song2);
                }
                break;
            case 2:
                if (check) {
                    SoundManager.getInstance().PlayMusic(SoundManager.getInstance().song3, isLooping);
                } else {
                    SoundManager.getInstance().StopMusic(SoundManager.getInstance().song3);
                }
                break;
            case 3:
                if (check) {
                    SoundManager.getInstance().PlayMusic(SoundManager.getInstance().song4, isLooping);
                } else {
                    SoundManager.getInstance().StopMusic(SoundManager.getInstance().song4);
                }
                break;
            case 4:
                if (check) {
                    SoundManager.getInstance().PlayMusic(SoundManager.getInstance().song5, isLooping);
                } else {
                    SoundManager.getInstance().StopMusic(SoundManager.getInstance().song5);
                }
                break;
            case 5:
                if (check) {
                    SoundManager.getInstance().PlayMusic(SoundManager.getInstance().song6, isLooping);
                } else {
                    SoundManager.getInstance().StopMusic(SoundManager.getInstance().song6);
                }
                break;
        }
    }

    /**
     * Maps a width given on a 600-wide reference layout to screen pixels. For example, setW(300)
     * on a 720-pixel-wide screen gives 300*100/600 = 50, then 50*720/100 = 360.
     */
    public float setW(float w) {
        return (((w * 100) / (600))) * CAMERA_WIDTH / 100;
    }

    /**
     * Maps a height given on a 1024-high reference layout to screen pixels. For example, setH(470)
     * on a 1280-pixel-high screen gives 470*100/1024 ≈ 45.9, then 45.9*1280/100 = 587.5.
     */
    public float setH(float h) {
        return (((h * 100) / (1024))) * CAMERA_HEIGHT / 100;
    }

	/**
	 * Created in onCreateResources and used for the quit dialog's title text.
	 */
	Font mDialogueFont;
	
	@Override
	protected void onPause() {
		// Music is muted rather than stopped while the activity is paused; onResume brings the
		// volume back.
		getEngine().getMusicManager().setMasterVolume(0);
        super.onPause();
	}

    @Override
    protected synchronized void onResume() {
        super.onResume();

        // Volume is restored only when the saved music setting is on, so a muted choice survives
        // pause and resume. The sound volume is not touched here.
        boolean check = GameSharedPreferences.readBooleanPreference(MainScreen.this, GameSharedPreferences.MUSIC_STATE, true);
        if (check)
            getEngine().getMusicManager().setMasterVolume(1.0f);
    }

    @Override
    public void onBackPressed() {
        // Back opens the quit dialog instead of closing the activity. While the dialog is open,
        // back does nothing; its continue button closes it.
        if (mScene.getChildScene() == null) {
            SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
            mScene.setChildScene(ExitDialog(), false, true, true);
        }
    }
    
    /**
     * Builds a fresh quit dialog scene on each call and fills the shared fields stars, exit and
     * resume. Exit is touchable at once. Continue stays semi-transparent and unregistered until a
     * star is touched.
     */
    public Scene ExitDialog() {
        final Scene gameQuitScene = new Scene();
        // Without its own background the dialog only adds its sprites over the menu, which the
        // non-modal draw flag keeps visible.
        gameQuitScene.setBackgroundEnabled(false);
        gameQuitScene.setTouchAreaBindingOnActionDownEnabled(true);
        
        gameQuitScene.setOnSceneTouchListener(new IOnSceneTouchListener() {

            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
                float sx = pSceneTouchEvent.getX();
                float sy = pSceneTouchEvent.getY();
                
                // A touch anywhere outside both buttons puts them back to tile 0, clearing a
                // pressed look left when the finger moved off a button.
                if(!resume.contains(sx, sy) && !exit.contains(sx, sy)) {
                    resume.setCurrentTileIndex(0);
                    exit.setCurrentTileIndex(0);
                }
                
                // Touching a star lights it and all stars before it, then enables the rate button
                for(int i=0; i<stars.size(); i++) {
                    AnimatedSprite s = stars.get(i);
                    if(s.contains(sx, sy)) {
                        // Touching star i lights stars 0 to i, where tile 0 is lit, and unlights the
                        // rest, so rating ranges from 1 to 5.
                        for(int k=0; k<stars.size(); k++) {
                            AnimatedSprite ss = stars.get(k);
                            ss.setCurrentTileIndex(k < i+1 ? 0 : 1);
                        }
                        // Each star touch sets the continue button to full alpha and registers it
                        // again.
                        rating = i+1;
                        resume.setAlpha(1f);
                        gameQuitScene.registerTouchArea(resume);
                    }
                }
                // Returning false leaves the event unconsumed.
                return false;
            }
        });

        // A full-screen blank sprite sits behind the panel and covers the menu under it.
        Sprite blankbg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, ResourceManager.getInstance().blankBg, getVertexBufferObjectManager());
        gameQuitScene.attachChild(blankbg);

        Sprite quitBg = new Sprite((CAMERA_WIDTH / 2) - setW(210), (CAMERA_HEIGHT / 2) - setH(225), setW(420), setH(450), ResourceManager.getInstance().quitBg, getVertexBufferObjectManager());
        gameQuitScene.attachChild(quitBg);

        Text quitText = new Text(5, 10, mDialogueFont, "Quit Game?", getVertexBufferObjectManager());
        // The position is relative to quitBg, so this centres the text horizontally in the panel.
        quitText.setPosition((quitBg.getWidth() / 2.0f) - (quitText.getWidth() / 2.0f), setH(80));
        quitBg.attachChild(quitText);
        
        // Each star after the first starts at the previous star's x plus its width, so the five
        // sit edge to edge. On a 600-wide screen this gives x = 40, 110, 180, 250 and 320.
        float starX = setW(40);
        stars.clear();
        for(int i=0; i<5; i++) {
            if (i > 0) {
                starX = stars.get(i-1).getX() + stars.get(i-1).getWidth();
            }
            AnimatedSprite star = new AnimatedSprite(starX, setH(170), setW(70), setW(70), ResourceManager.getInstance().ratings_star, getVertexBufferObjectManager());
            // Tile 1 is the unlit star, so the dialog opens with no rating shown.
            star.setCurrentTileIndex(1);
            quitBg.attachChild(star);
            stars.add(star);
        }

        // The exit button finishes the activity on release; it shows tile 1 while pressed.
        exit = new AnimatedSprite(setW(230), setH(280), setW(145), setH(75), ResourceManager.getInstance().quitTextureRegion, getVertexBufferObjectManager()) {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.setCurrentTileIndex(1);
                    return true;
                }
                else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                    SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
                    finish();
                    return true;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };
        quitBg.attachChild(exit);
        
        // On release, ratings above 3 open the store listing; ratings of 1 to 3 open a mail
        // chooser with a prefilled subject and body. In both cases the dialog closes afterwards.
        resume = new AnimatedSprite(setW(60), setH(280), setW(145), setH(75), ResourceManager.getInstance().continueTextureRegion, getVertexBufferObjectManager()) {
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                    float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.setCurrentTileIndex(1);
                    return true;
                }
                else if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_UP) {
                    SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
                    this.setCurrentTileIndex(0);
                    if(rating > 3) {
                        String packageName = getPackageName();
                        try {
                            // The market scheme opens the store app. If no activity handles it,
                            // the web page for the same package id is opened instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    } else {
                        // If no app can take the mail intent, the exception is swallowed and the
                        // dialog still closes.
                        try {
                            String emailAddress = "feedback@pianostudio.example";
                            String emailSubject = "Feedback on Marshmellow Piano Tiles";
                            String emailBody = "Please let us know how we can improve our app";
                            Intent email = new Intent(Intent.ACTION_SENDTO);
                            email.setData(Uri.parse("mailto:" + Uri.encode(emailAddress) + 
                            "?subject=" + Uri.encode(emailSubject) + 
                            "&body=" + Uri.encode(emailBody)));
                            startActivity(Intent.createChooser(email, "Send mail..."));
                        } catch (ActivityNotFoundException anfe) {
                            
                        }
                    }
                    // Detaching the child scene lets the menu receive touches again and makes the
                    // back key open a new dialog next time.
                    mScene.clearChildScene();
                    return true;
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
                        pTouchAreaLocalY);
            }
        };
        // The lower alpha marks continue as unavailable until a star is chosen.
        resume.setAlpha(0.7f);
        quitBg.attachChild(resume);

        gameQuitScene.registerTouchArea(exit);
        return gameQuitScene;
    }

	@Override
	protected void onSetContentView() {
		// The superclass inflates the layout from getLayoutID first, so the ad view can be found
		// only after this call.
		super.onSetContentView();
		AdView mAdView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

        // Create an ad.
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial's ad unit id comes from a string resource, and loading starts here so
        // it may be ready by the time play is pressed.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));

        // Create ad request.
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();

        // Begin loading your interstitial.
        mInterstitialAd.loadAd(adRequestInterstitial);
	}
	
	@Override
	protected int getLayoutID() {
		// This layout must contain both the render surface named below and the adView that
		// onSetContentView looks up.
		return R.layout.xmlgamelayout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmlgamelayout_rendersurfaceview;
	}
}
