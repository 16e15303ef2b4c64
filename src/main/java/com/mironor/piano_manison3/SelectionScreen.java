/*
 * Builds a portrait list of six song rows. Each row is a background sprite carrying a play/pause
 * toggle (tag 1), a title, a star sprite (tag 2) and a heart (tag 3), sized through setW and setH.
 * The engine calls onCreateEngineOptions first, which stores the display size in the static camera
 * fields that setW and setH read. onCreateResources then loads the font, graphics and sounds, and
 * onCreateScene builds the rows and starts the favourite song. A touch on a row previews or stops
 * a song through MainScreen's static playback state, moves the stored favourite, or opens
 * PianoScreen for that row.
 */
package com.mironor.piano_manison3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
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
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class SelectionScreen  extends SimpleLayoutGameActivity implements IOnSceneTouchListener {

	/**
	 * Static, so the display size written in onCreateEngineOptions is shared with setW and setH;
	 * 800 by 480 holds only until that method runs.
	 */
	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	public Scene mScene;
	private Camera mCamera;
	/**
	 * Index of the favourite row; it stays -1 until EnableHeart reads the stored preference during
	 * scene creation, and that read defaults to 0.
	 */
	public static int currentFav = -1;
	Font mDialogueFont;
	/**
	 * Row sprites in list order; a row's position here is the song index stored in
	 * MainScreen.currentSong and matches songsTitles.
	 */
	ArrayList<Sprite> allSongs = new ArrayList<Sprite>();
	String[] songsTitles = new String[] { "Alone", "Together", "Friends", "Happier", "Stars", "Here with me" };


	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera is sized to the default display's pixels, and setW and setH later scale every
		// layout value from these two numbers.
		this.CAMERA_WIDTH = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		this.CAMERA_HEIGHT = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();

		mCamera = new Camera(0, 0, this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		mCamera.setZClippingPlanes(-100, 100);

		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(this.CAMERA_WIDTH, this.CAMERA_HEIGHT), mCamera);
		// A 1 ms interval passes touch events on with almost no throttling.
		engineOptions.getTouchOptions().setTouchEventIntervalMilliseconds(1);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		
		return engineOptions;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent touchEvent) {

		// Only ACTION_DOWN is handled; moves and ups fall through.
		final int action = MotionEventCompat.getActionMasked(touchEvent.getMotionEvent());
		float x = touchEvent.getX();
		float y = touchEvent.getY();	

		switch (action) {

		case MotionEvent.ACTION_DOWN:

			// Every row is tested; on a hit row the play button is checked first, then the heart,
			// and a touch anywhere else on the row opens the piano screen.
			for(int i = 0; i < allSongs.size(); i++) {

				if (allSongs.get(i).contains(x, y)) {
										
					AnimatedSprite playButton = (AnimatedSprite) allSongs.get(i).getChildByTag(1);
					AnimatedSprite heartButton = (AnimatedSprite) allSongs.get(i).getChildByTag(3);
					
					if(playButton.contains(x, y)) {
						
						// Tile 0 is the idle state: the row at MainScreen.currentSong has its play
						// tile reset if it shows 1, the old music stops, and this row becomes
						// current and starts playing.
						if(playButton.getCurrentTileIndex() == 0) {
							
							AnimatedSprite oldPlayButton = (AnimatedSprite) allSongs.get(MainScreen.currentSong).getChildByTag(1);
							
							if(oldPlayButton.getCurrentTileIndex() == 1) {
								oldPlayButton.setCurrentTileIndex(0);
							}
							
							playButton.setCurrentTileIndex(1);
							
							MainScreen.PlayPauseMusic(false, false);
							MainScreen.currentSong = i;
							MainScreen.PlayPauseMusic(true, true);
													
						} else if(playButton.getCurrentTileIndex() == 1) {
							
							// Tapping a row that shows tile 1 stops the music and sets currentSong
							// back to 0.
							playButton.setCurrentTileIndex(0);
							MainScreen.PlayPauseMusic(false, false);
							MainScreen.currentSong = 0;
							
						}
						
					} else if(heartButton.contains(x, y)) {
						
						// Hearts start on tile 1 and only the favourite row is switched to 0, so
						// this branch handles a touch on the heart that currently marks the
						// favourite.
						if(heartButton.getCurrentTileIndex() == 0) {
							
							heartButton.setCurrentTileIndex(1);
							currentFav = 0;
							GameSharedPreferences.writeIntegerPreference(this, GameSharedPreferences.FAVOURITE_SONG, currentFav);

						} else if(heartButton.getCurrentTileIndex() == 1) {
														
							// The row at the old currentFav gets heart tile 1 if it showed 0,
							// before this row takes tile 0 and becomes the stored favourite.
							AnimatedSprite oldHeartButton = (AnimatedSprite) allSongs.get(currentFav).getChildByTag(3);
							if(oldHeartButton.getCurrentTileIndex() == 0) {
								oldHeartButton.setCurrentTileIndex(1);
							}
							
							// Choosing a new favourite also switches playback to that song, so a
							// previewing row's play tile goes back to idle.
							((AnimatedSprite) allSongs.get(MainScreen.currentSong).getChildByTag(1)).setCurrentTileIndex(0);
							MainScreen.PlayPauseMusic(false, false);
							currentFav = i;
							MainScreen.currentSong = currentFav;
							MainScreen.PlayPauseMusic(true, true);
							
							heartButton.setCurrentTileIndex(0);
							GameSharedPreferences.writeIntegerPreference(this, GameSharedPreferences.FAVOURITE_SONG, MainScreen.currentSong);
							
						}
						
					} else {
																	
						// The tapped row is dimmed to 70% opacity as feedback before the screen
						// changes.
						allSongs.get(i).setAlpha(0.7f);
						
						SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
						
						// The playing song is stopped before currentSong is set for PianoScreen to
						// read.
						MainScreen.PlayPauseMusic(false, false);
						MainScreen.currentSong = i;
						
						Intent toPianoScreen = new Intent(SelectionScreen.this, PianoScreen.class);
						toPianoScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(toPianoScreen);

						// finish closes this screen once PianoScreen has been started.
						finish();
						
					}					
				
				}
					
			}

			break;

		}

		// True is returned for every action, so each touch is reported as handled.
		return true;

	}


	@Override
	protected void onCreateResources() {

		// The 1024 by 1024 atlas holds the title font, whose size setW(30f) scales with screen
		// width.
		final BitmapTextureAtlas activityTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mDialogueFont = FontFactory.createFromAsset(this.getFontManager(), activityTextureAtlas, this.getAssets(), "Copperplate Gothic Bold Regular.ttf", setW(30f), true, android.graphics.Color.rgb(225, 255, 255));
		this.getEngine().getTextureManager().loadTexture(activityTextureAtlas);
		this.getEngine().getFontManager().loadFont(this.mDialogueFont);

		// The base paths are set before ResourceManager and SoundManager load, because those
		// factories put them in front of the asset names.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		ResourceManager.getInstance().LoadMainGraphics(this, getTextureManager());

		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");

		SoundManager.getInstance().LoadGameSounds(mEngine, this);

	}

	@Override
	protected Scene onCreateScene() {

		mScene = new Scene();
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);

		Sprite bg = new Sprite(0.0f, 0.0f, this.CAMERA_WIDTH, this.CAMERA_HEIGHT, ResourceManager.getInstance().main_bg, this.getVertexBufferObjectManager());
		mScene.setBackground(new SpriteBackground(bg));
		
		// An animated strip runs across the top of the screen, inset by setW(10f) and changing
		// frame every 150 ms.
		AnimatedSprite bgAnimated = new AnimatedSprite(setW(10f), 0, this.CAMERA_WIDTH - setW(10f), setH(250f), ResourceManager.getInstance().music_anim,this.getVertexBufferObjectManager());
		bgAnimated.animate(150);
		mScene.attachChild(bgAnimated);
		
		// Layout example: on a 1024-pixel-high screen, setH(200) is 200 and each row is setH(90) =
		// 90 high with a setH(20) = 20 gap, so rows start at y 200, 310, 420 and so on.
		float newSongY = setH(200f);

		// Six rows match the six entries of songsTitles and the six star keys that SetStars reads.
		for(int i = 0; i < 6; i++) {

			if(i > 0) {

				newSongY = allSongs.get(i-1).getY() + allSongs.get(i-1).getHeight() + setH(20f);

			}

			Sprite btn = new Sprite(setW(45f), newSongY, setW(500f), setH(90f), ResourceManager.getInstance().list_bg, this.getVertexBufferObjectManager());

			AnimatedSprite playPause = new AnimatedSprite(setW(380f), setH(23f), setW(80f), setH(40f), ResourceManager.getInstance().list_play, this.getVertexBufferObjectManager());
			btn.attachChild(playPause);			
			// Tags 1, 2 and 3 let onSceneTouchEvent find the play button, stars and heart again
			// with getChildByTag.
			playPause.setTag(1);

			Text songTitle = new Text(setW(80f), setH(15f), this.mDialogueFont , songsTitles[i], this.getVertexBufferObjectManager());		
			btn.attachChild(songTitle);		

			AnimatedSprite stars = new AnimatedSprite(setW(80f), setH(50f), setW(70f), setH(20f), ResourceManager.getInstance().music_stars, this.getVertexBufferObjectManager());
			btn.attachChild(stars);
			stars.setTag(2);
			SetStars(i, stars);
			
			AnimatedSprite heartButton = new AnimatedSprite(setW(330f), setH(27f), setW(30f), setH(30f), ResourceManager.getInstance().heart, this.getVertexBufferObjectManager());
			btn.attachChild(heartButton);
			// Every heart starts on tile 1, and EnableHeart then switches only the favourite's
			// heart to tile 0.
			heartButton.setCurrentTileIndex(1);
			heartButton.setTag(3);
			EnableHeart(i, heartButton);
			
			allSongs.add(btn);
			mScene.attachChild(btn);
			
		}
		
		// EnableHeart has already set currentFav from preferences, so the favourite becomes the
		// current song and starts playing as the screen opens.
		MainScreen.currentSong = currentFav;
		MainScreen.PlayPauseMusic(true, true);

		mScene.setOnSceneTouchListener(this);

		return mScene;

	}
	
	/**
	 * Rereads the favourite from preferences (default 0) on each call and stores it in currentFav,
	 * then sets tile 0 on the heart if this row is that song.
	 */
	private void EnableHeart(int songIndex, AnimatedSprite pButton) {

		currentFav = GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.FAVOURITE_SONG, 0);

		if(songIndex == currentFav) {
			pButton.setCurrentTileIndex(0);
		}

	}
	
	/**
	 * Sets the star tile to the stored count for rows 0 to 5, each with its own key and default 0;
	 * any other index leaves the tile unchanged.
	 */
	private void SetStars(int songIndex, AnimatedSprite pStars) {

		switch (songIndex) {

		case 0:		
			pStars.setCurrentTileIndex(GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.STARS_ONE, 0));
			break;
		case 1:
			pStars.setCurrentTileIndex(GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.STARS_TWO, 0));
			break;	
		case 2:
			pStars.setCurrentTileIndex(GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.STARS_THREE, 0));
			break;
		case 3:
			pStars.setCurrentTileIndex(GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.STARS_FOUR, 0));
			break;
		case 4:
			pStars.setCurrentTileIndex(GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.STARS_FIVE, 0));
			break;	
		case 5:
			pStars.setCurrentTileIndex(GameSharedPreferences.readIntegerPreference(this.getApplicationContext(), GameSharedPreferences.STARS_SIX, 0));
			break;

		}

	}

	/**
	 * Scales a width from a 600-unit layout to the screen as x*W/600; for example, setW(45) on a
	 * 1080-pixel-wide display gives 45*1080/600 = 81.
	 */
	public float setW(float x) {
		return (x*100/600)*SelectionScreen.CAMERA_WIDTH/100;
	}

	/**
	 * Scales a height from a 1024-unit layout as y*H/1024; for example, setH(200) on a
	 * 1920-pixel-high display gives 200*1920/1024 = 375.
	 */
	public float setH(float y) {
		return (y*100/1024)*SelectionScreen.CAMERA_HEIGHT/100;
	}

	@Override
	protected void onPause() {

		// Setting master volume to 0 silences the music while the activity is paused, and onResume
		// may restore it.
		this.getEngine().getMusicManager().setMasterVolume(0);
		super.onPause();

	}

	protected synchronized void onResume() {

		super.onResume();

		// Volume comes back only if the stored music setting is on, which defaults to true.
		if(GameSharedPreferences.readBooleanPreference(this, GameSharedPreferences.MUSIC_STATE, true)) {

			this.getEngine().getMusicManager().setMasterVolume(1);

		}

	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onBackPressed() {

		// Back returns to MainScreen instead of using the default handling; super is not called,
		// so finish closes this screen explicitly.
		Intent toMainActivity = new Intent(SelectionScreen.this, MainScreen.class);
		//Set the flag to clear all the activities on top of the activity to be called
		toMainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		//Set the flag to not create a new instance of the activity to be launches if one already exist in the task
		toMainActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(toMainActivity);		

		finish();

	}

	@Override
	protected void onSetContentView() {

		super.onSetContentView();

		// The banner in the inflated layout is requested once the content view exists.
		final AdView mAdView = findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	@Override
	protected int getLayoutID() {
		// One layout supplies both the render surface and the ad view.
		return R.layout.xmlgamelayout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmlgamelayout_rendersurfaceview;
	}

}
