/*
 * Runs one round of a falling-tile piano game on AndEngine. Engine options size the camera to the
 * display, and resources load a font, graphics and sounds. The scene holds a background, a score
 * text on the HUD, a play button and a pool of 20 reusable tiles. Tapping the play button starts
 * the music and moves the shared static state to RUNNING; from then a timer recycles one or two
 * pool tiles per tick into random columns, and each tap on an untraversed tile adds a point. A
 * per-frame handler opens the missed popup on OVER, or moves to COMPLETED and opens the well-done
 * popup once SoundManager's isPlaying flag turns false; both popups save stars for the current
 * song and leave through intents.
 */
package com.mironor.piano_manison3;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mironor.piano_manison3.Entities.Tile;
import com.mironor.piano_manison3.Managers.GameSharedPreferences;
import com.mironor.piano_manison3.Managers.ResourceManager;
import com.mironor.piano_manison3.Managers.SoundManager;
import com.mironor.piano_manison3.Managers.State;

import java.util.ArrayList;
import java.util.Random;

import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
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

public class PianoScreen extends SimpleLayoutGameActivity implements
		IOnSceneTouchListener {

	/**
	 * Set to the activity in onCreateEngineOptions, so it refers to the most recently created
	 * screen.
	 */
	public static PianoScreen instance;

	/**
	 * The defaults are replaced by the display size in onCreateEngineOptions; setW and setH scale
	 * every layout value against these.
	 */
	public static int CAMERA_WIDTH = 800, CAMERA_HEIGHT = 480;

	private Camera mCamera;

	public Scene mScene;

	public static Font mDialogueFont;
	public Text mScore;

	/**
	 * Static, and read by the timer, the touch listener and the update handler. It is reset to
	 * STARTED for each new screen, becomes RUNNING on the play button, and toggles between RUNNING
	 * and PAUSED with the lifecycle.
	 */
	public static State mGameState = State.STARTED;

	public Sprite playButton;

	// Rows
	ArrayList<Tile> allTiles = new ArrayList<Tile>();
	ArrayList<Tile> allTiles1 = new ArrayList<Tile>();
	ArrayList<Tile> allTiles2 = new ArrayList<Tile>();
	ArrayList<Tile> allTiles3 = new ArrayList<Tile>();
	ArrayList<Tile> allTiles4 = new ArrayList<Tile>();

	AnimatedSprite resume = null;
	/**
	 * Reassigned each time a popup is built; the popup scene listeners read these fields when a
	 * touch arrives, so they point at the sprites of the popup built last.
	 */
	AnimatedSprite exit = null;
	AnimatedSprite replay = null;

	AnimatedSprite next = null;

	/**
	 * Fires every mSpeed seconds; onCreateScene decides whether it re-arms.
	 */
	TimerHandler mTimerHandler;

	/**
	 * Timer interval in seconds and, times 5, the value handed to Tile.Move: 0.5 gives a tick
	 * every half second and a move value of 2.5.
	 */
	float mSpeed = .5f;

	/**
	 * Reset to 0 in onCreateEngineOptions, raised by one per tapped tile, and compared against 100
	 * and 300 in GameOverPopUp.
	 */
	public static int score;

	int[] fade = { 31, 33, 37 };

	int counter = 0;

	/**
	 * Column of the last placed tile; GenerateTiles never puts the next tile in it.
	 */
	int currentColumn = 0;

	/**
	 * Next pool slot to recycle, cycling 0 to 19 over the 20 tiles built in onCreateScene.
	 */
	int index = 0;

	/**
	 * Created and loaded in onSetContentView; the update handler shows it only if loading has
	 * finished.
	 */
	InterstitialAd mInterstitialAd;

	@Override
	public EngineOptions onCreateEngineOptions() {
		instance = this;
		score = 0;

		mGameState = State.STARTED;

		// The camera takes the full display size, so setW and setH map the 600 by 1024 design onto
		// this screen.
		CAMERA_WIDTH = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		CAMERA_HEIGHT = getWindow().getWindowManager().getDefaultDisplay().getHeight();

		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		mCamera.setZClippingPlanes(-100, 100);

		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		engineOptions.getTouchOptions()
				.setTouchEventIntervalMilliseconds(1);
		// MusicFactory and SoundFactory need these flags set before SoundManager loads its sounds
		// in onCreateResources.
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;

	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// Tiles and the play button react only to the first finger going down; moves and ups are
		// consumed without effect.
		int action = MotionEventCompat.getActionMasked(pSceneTouchEvent
				.getMotionEvent());

		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();

		if (action == MotionEvent.ACTION_DOWN) {
			// Every untraversed tile under the point scores, and Traverse marks it so a later tap
			// on the same tile adds nothing.
			for (int i = 0; i < allTiles.size(); i++) {

				if (allTiles.get(i).contains(x, y)
						&& allTiles.get(i).isTraversed == false) {
					score++;

					allTiles.get(i).showStars();
					allTiles.get(i).Traverse();

					mScore.setText("" + score);
					// Re-centred after each change because the text width grows with the digit
					// count, for example going from 9 to 10.
					mScore.setX(CAMERA_WIDTH / 2 - mScore.getWidth() / 2);
				}

			}

			// The visibility check makes the button work once: after the first tap it is hidden
			// and unregistered.
			if (playButton != null && playButton.isVisible() && playButton.contains(x, y)) {

				playButton.setVisible(false);
				mScene.unregisterTouchArea(playButton);
				mScore.setVisible(true);

				SoundManager.getInstance().isPlaying = true;
				MainScreen.PlayPauseMusic(true, false);

				// From here the timer starts generating tiles and the update handler starts
				// watching isPlaying.
				mGameState = State.RUNNING;
			}
		}

		return true;
	}

	@Override
	protected void onCreateResources() {

		// Glyph atlas for the font. The font size setW(55) scales with the screen width, which is
		// already known because the engine options are created first.
		BitmapTextureAtlas font = new BitmapTextureAtlas(getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR);

		mDialogueFont = FontFactory.createFromAsset(getFontManager(), font,
				getAssets(), "Copperplate Gothic Bold Regular.ttf",
				setW(55), true, Color.WHITE);

		getEngine().getTextureManager().loadTexture(font);
		getEngine().getFontManager().loadFont(mDialogueFont);

		// Base paths must be set before the loaders below, since the factories prepend them to
		// asset names at load time.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/piano/");
		ResourceManager.getInstance().LoadGraphics(this, getTextureManager());

		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");

		SoundManager.getInstance().LoadGameSounds(mEngine, this);

	}

	@Override
	protected Scene onCreateScene() {
		mScene = new Scene();

		// With action-down binding, a touch area that got the down keeps getting that finger's
		// moves and ups, even outside its bounds.
		mScene.setTouchAreaBindingOnActionDownEnabled(true);
		mScene.setTouchAreaBindingOnActionMoveEnabled(true);

		Sprite bg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				ResourceManager.getInstance().bg,
				getVertexBufferObjectManager());

		mScene.setBackground(new SpriteBackground(bg));

		HUD hud = new HUD();
		mCamera.setHUD(hud);

		// The score lives on the HUD, so it stays fixed to the camera; 5000 is the character
		// capacity of the text. It stays hidden until the play button is tapped.
		mScore = new Text(0, setH(20), mDialogueFont, "" + score, 5000,
				getVertexBufferObjectManager());
		mScore.setX(CAMERA_WIDTH / 2 - mScore.getWidth() / 2);
		mScore.setVisible(false);
		hud.attachChild(mScore);

		// Registered as a touch area but has no onAreaTouched of its own; taps on it are handled
		// in onSceneTouchEvent.
		playButton = new Sprite(setW(157), setH(350), setH(140), setH(300),
				ResourceManager.getInstance().start, getVertexBufferObjectManager());
		mScene.attachChild(playButton);

		mScene.registerTouchArea(playButton);

		// The pool of 20 tiles is parked above the top edge at setH(-200); GenerateTiles recycles
		// the tiles in order through index.
		for (int i = 0; i < 20; i++) {

			Tile t = new Tile(setW(5), setH(-200),
					setH(135), setH(200),
					ResourceManager.getInstance().tile, getVertexBufferObjectManager(), mScene);
			allTiles.add(i, t);
		}

		GamePlayHandler();

		mScene.setOnSceneTouchListener(this);

		mTimerHandler = new TimerHandler(mSpeed, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Nothing spawns before the play button is tapped or after the round ends; each
				// running tick adds 1 or 2 tiles (nextInt(2) + 1).
				if (PianoScreen.mGameState == State.RUNNING) {

					if (counter == 1) {
						counter++;
					}

					int noOfTiles = new Random().nextInt(2) + 1;

					GenerateTiles(noOfTiles);
				}

				// A TimerHandler fires once per reset, so the timer keeps ticking only while the
				// state is STARTED or RUNNING; a tick that finds any other state leaves it
				// expired.
				if (PianoScreen.mGameState == State.STARTED
						|| PianoScreen.mGameState == State.RUNNING)
					pTimerHandler.reset();
			}
		});

		mScene.registerUpdateHandler(mTimerHandler);

		return mScene;
	}

	/**
	 * Maps song index 0 to 5 onto song1 to song6; any other index plays nothing.
	 */
	public void PlayMusic() {
		switch (MainScreen.currentSong) {

		case 0:

			SoundManager.getInstance().PlayMusic(
					SoundManager.getInstance().song1, false);
			break;

		case 1:
			SoundManager.getInstance().PlayMusic(
					SoundManager.getInstance().song2, false);
			break;

		case 2:

			SoundManager.getInstance().PlayMusic(
					SoundManager.getInstance().song3, false);

			break;

		case 3:
			SoundManager.getInstance().PlayMusic(
					SoundManager.getInstance().song4, false);
			break;
		case 4:

			SoundManager.getInstance().PlayMusic(
					SoundManager.getInstance().song5, false);
			break;
		case 5:
			SoundManager.getInstance().PlayMusic(
					SoundManager.getInstance().song6, false);
			break;

		}
	}

	/**
	 * Places i recycled tiles. Each pick rerolls until it differs from currentColumn, which is
	 * updated per tile, so the two tiles of one call land in different columns. Example: with
	 * currentColumn 2 and a first roll of 2, the roll repeats until it gives, say, 0, so x =
	 * setW(5); the second tile must then avoid column 0.
	 */
	public void GenerateTiles(int i) {

		Random rand = new Random();

		float pX = setW(5);

		int r = rand.nextInt(4);

		while (i > 0) {

			while (r == currentColumn) {
				r = rand.nextInt(4);
			}

			// Column x positions are 5, 157, 310 and 460 in the 600-wide design, scaled by setW.
			switch (r) {

			case 0:
				pX = setW(5);
				break;
			case 1:
				pX = setW(157);
				break;
			case 2:
				pX = setW(310);
				break;
			case 3:
				pX = setW(460);
				break;

			default:
				break;
			}

			currentColumn = r;

			allTiles.get(index).setHeight();

			// One roll in eight (the value 4 out of 0 to 7) shows frame 0; the rest show frame 1.
			if (rand.nextInt(8) == 4)
				allTiles.get(index).setCurrentTileIndex(0);
			else
				allTiles.get(index).setCurrentTileIndex(1);

			// Every slot after 0 is lifted from its own current Y by the height of the previous
			// slot's tile; slot 0 keeps its Y.
			if (index > 0) {
				allTiles.get(index).setY(
						allTiles.get(index).getY()
								- allTiles.get(index - 1).getHeight());
			}

			allTiles.get(index).setX(pX);
			allTiles.get(index).Move(5 * mSpeed);

			if (index == 19)
				index = 0;
			else
				index++;

			i--;
		}
	}

	public void GamePlayHandler() {
		// Runs every frame and turns the end states into popups; the OVER branch does not change
		// the state itself.
		mScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {

			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

				if (mGameState == State.OVER) {

					// The ad is handled on the UI thread through runOnUiThread, and nothing is
					// shown if loading has not finished.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							   if (mInterstitialAd.isLoaded()) {
							    	mInterstitialAd.show();
							    }
						}
					});

					// Failures from pausing the music or freezing the scene are swallowed, so the
					// HUD removal and the popup below still run.
					try {
						MainScreen.PlayPauseMusic(false, false);
						mScene.setIgnoreUpdate(true);
					} catch (Exception ax) {

					}

					mCamera.setHUD(null);
					// With all three modal flags false, the popup does not block drawing, updates
					// or touches of the game scene beneath it.
					mScene.setChildScene(GameOverPopUp(), false, false, false);
				}
				if (mGameState == State.RUNNING) {

					// While RUNNING, isPlaying turning false is read as the song having ended.
					if (!SoundManager.getInstance().isPlaying) {

						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								   if (mInterstitialAd.isLoaded()) {
								    	mInterstitialAd.show();
								    }
							}
						});
						

						// Switching to COMPLETED in this same frame keeps this branch from running
						// again, and the timer stops re-arming at its next tick.
						PianoScreen.mGameState = State.COMPLETED;

						mCamera.setHUD(null);
						mScene.setChildScene(SongFinishedPopUp(), false, false,
								false);
					}

				}

			}

		});
	}

	/**
	 * Scales a design x value from a 600-wide layout: w * CAMERA_WIDTH / 600. Example: with a
	 * width of 720, w 157 gives 26.17 * 720 / 100 = 188.4.
	 */
	public float setW(float w) {

		return (w * 100 / 600) * CAMERA_WIDTH / 100;
	}

	/**
	 * Does the same against a height of 1024: with a height of 1280, h 200 gives 19.53 * 1280 /
	 * 100 = 250.
	 */
	public float setH(float h) {

		return (h * 100 / 1024) * CAMERA_HEIGHT / 100;
	}

	@Override
	protected void onPause() {

		// Music is muted on every pause, whatever the music preference; onResume restores the
		// volume only when MUSIC_STATE is on.
		getEngine().getMusicManager().setMasterVolume(0);
		// Only a running game is PAUSED, and onResume only moves back to RUNNING from PAUSED, so
		// STARTED, OVER and COMPLETED stay put.
		if (mGameState == State.RUNNING) {
			mGameState = State.PAUSED;
		}

		super.onPause();

	}

	@Override
	protected synchronized void onResume() {
		if (mGameState == State.PAUSED) {
			mGameState = State.RUNNING;
		}

		// Counts as on when the preference was never written.
		if (GameSharedPreferences.readBooleanPreference(this,
				GameSharedPreferences.MUSIC_STATE, true))
			getEngine().getMusicManager().setMasterVolume(1);

		super.onResume();

	}

	@Override
	public void onBackPressed() {

		// Leaves the round for the selection screen in a new task and ends this activity, without
		// saving stars.
		Intent toSelectionScreen = new Intent(this, SelectionScreen.class);
		toSelectionScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(toSelectionScreen);

		finish();

	}

	public void Restart() {

		Intent toPianoScreen = new Intent(this, PianoScreen.class);
		toPianoScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		toPianoScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(toPianoScreen);

		finish();

	}

	protected Scene GameOverPopUp() {

		// Stars are written only for more than 100 points; scores up to 100 leave the saved value
		// untouched. Above 300 gives 2, above 100 gives 1, and a finished song gives 3; SaveStars
		// never lowers a better stored count.
		if (score > 300) {
			SaveStars(2);
		} else if (score > 100) {
			SaveStars(1);
		}

		final Scene popUp = new Scene();
		// The popup's own background is off; the blankBg sprite below spans the full screen
		// instead.
		popUp.setBackgroundEnabled(false);
		popUp.setTouchAreaBindingOnActionDownEnabled(true);

		Sprite blankbg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				ResourceManager.getInstance().blankBg, getVertexBufferObjectManager());
		popUp.attachChild(blankbg);

		// center position for popup
		Sprite dialogue = new Sprite(CAMERA_WIDTH / 2 - setW(210), CAMERA_HEIGHT
				/ 2 - setH(225), setW(420), setH(450),
				ResourceManager.getInstance().dialogueBg, getVertexBufferObjectManager());
		popUp.attachChild(dialogue);

		// center perfectly for text based on width of popup background
		final Text txtMissed = new Text(5, 10, mDialogueFont, "MISSED!",
				getVertexBufferObjectManager());
		txtMissed.setScale(0.8f);
		// Centred with the unscaled width; a sprite scales about its centre by default, so the 0.8
		// scale keeps the text centred.
		txtMissed.setPosition(dialogue.getWidth() / 2 - txtMissed.getWidth() / 2,
				setH(170));
		dialogue.attachChild(txtMissed);

		// Any touch outside both buttons returns their frames to 0, undoing a press that slid off.
		// Returning false marks the event as unhandled. exit and replay are assigned further down
		// and read only when a touch arrives.
		popUp.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				float x = pSceneTouchEvent.getX();
				float y = pSceneTouchEvent.getY();

				if (!replay.contains(x, y) && !exit.contains(x, y)) {

					replay.setCurrentTileIndex(0);
					exit.setCurrentTileIndex(0);

				}
				return false;
			}
		});

		// The position is local to the dialogue sprite it is attached to.
		exit = new AnimatedSprite(setW(280), setH(300), setW(80), setH(110),
				ResourceManager.getInstance().menuTextureRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// A down shows the pressed frame 1; with action-down binding, the up still reaches
				// this sprite if the finger left it.
				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					return true;
				}

				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					setCurrentTileIndex(0);

					// Exit returns to SelectionScreen, clearing activities above it, and ends the
					// round.
					Intent gameOverIntent = new Intent(
							PianoScreen.this,
							SelectionScreen.class);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(gameOverIntent);
					finish();

					return true;

				}

				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		dialogue.attachChild(exit);

		replay = new AnimatedSprite(setW(60), setH(300), setW(80), setH(110),
				ResourceManager.getInstance().replayTextureRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					return true;
				}

				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {
					
					setCurrentTileIndex(0);
					// Replay starts a fresh PianoScreen, which resets the score and state in
					// onCreateEngineOptions.
					Intent gameOverIntent = new Intent(PianoScreen.this,
							PianoScreen.class);
					startActivity(gameOverIntent);
					finish();
					return true;

				}

				// An outside action only resets the frame.
				if (pTouchEvent.isActionOutside())
					setCurrentTileIndex(0);

				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		dialogue.attachChild(replay);

		// Only registered sprites get onAreaTouched; being attached to the dialogue alone is not
		// enough.
		popUp.registerTouchArea(replay);
		popUp.registerTouchArea(exit);

		return popUp;
	}

	/**
	 * Song indexes 0 to 5 map to their own star keys; any other index saves nothing. A song keeps
	 * its best count: fewer stars than stored leave the stored value.
	 */
	private void SaveStars(int stars) {

		switch (MainScreen.currentSong) {

		case 0:
			GameSharedPreferences.writeIntegerPreference(
					getApplicationContext(), GameSharedPreferences.STARS_ONE,
					Math.max(stars, GameSharedPreferences.readIntegerPreference(
							getApplicationContext(), GameSharedPreferences.STARS_ONE, 0)));
			break;

		case 1:
			GameSharedPreferences.writeIntegerPreference(
					getApplicationContext(), GameSharedPreferences.STARS_TWO,
					Math.max(stars, GameSharedPreferences.readIntegerPreference(
							getApplicationContext(), GameSharedPreferences.STARS_TWO, 0)));
			break;
		case 2:
			GameSharedPreferences.writeIntegerPreference(
					getApplicationContext(), GameSharedPreferences.STARS_THREE,
					Math.max(stars, GameSharedPreferences.readIntegerPreference(
							getApplicationContext(), GameSharedPreferences.STARS_THREE, 0)));
			break;

		case 3:
			GameSharedPreferences.writeIntegerPreference(
					getApplicationContext(), GameSharedPreferences.STARS_FOUR,
					Math.max(stars, GameSharedPreferences.readIntegerPreference(
							getApplicationContext(), GameSharedPreferences.STARS_FOUR, 0)));
			break;
		case 4:
			GameSharedPreferences.writeIntegerPreference(
					getApplicationContext(), GameSharedPreferences.STARS_FIVE,
					Math.max(stars, GameSharedPreferences.readIntegerPreference(
							getApplicationContext(), GameSharedPreferences.STARS_FIVE, 0)));
			break;

		case 5:
			GameSharedPreferences.writeIntegerPreference(
					getApplicationContext(), GameSharedPreferences.STARS_SIX,
					Math.max(stars, GameSharedPreferences.readIntegerPreference(
							getApplicationContext(), GameSharedPreferences.STARS_SIX, 0)));
			break;

		}
	}

	/**
	 * Finishing the song always saves 3 stars, the best count.
	 */
	public Scene SongFinishedPopUp() {
		SaveStars(3);

		final Scene popUp = new Scene();
		popUp.setBackgroundEnabled(false);
		popUp.setTouchAreaBindingOnActionDownEnabled(true);

		Sprite blankbg = new Sprite(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT,
				ResourceManager.getInstance().blankBg, getVertexBufferObjectManager());
		popUp.attachChild(blankbg);

		// center position for popup
		Sprite dialogue = new Sprite(CAMERA_WIDTH / 2 - setW(210), CAMERA_HEIGHT
				/ 2 - setH(225), setW(420), setH(450),
				ResourceManager.getInstance().dialogueBg, getVertexBufferObjectManager());
		popUp.attachChild(dialogue);

		// center perfectly for text based on width of popup background
		final Text txtWellDone = new Text(5, 5, mDialogueFont, "WELL DONE!",
				getVertexBufferObjectManager());
		txtWellDone.setScale(0.8f);
		txtWellDone.setPosition(dialogue.getWidth() / 2 - txtWellDone.getWidth() / 2,
				setH(160));
		dialogue.attachChild(txtWellDone);

		// Also resets next; all three fields are assigned below and read only at touch time.
		popUp.setOnSceneTouchListener(new IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				float x = pSceneTouchEvent.getX();
				float y = pSceneTouchEvent.getY();

				if (!replay.contains(x, y) && !exit.contains(x, y)
						&& !next.contains(x, y)) {

					replay.setCurrentTileIndex(0);
					exit.setCurrentTileIndex(0);
					next.setCurrentTileIndex(0);

				}
				return false;
			}
		});

		// Same placement as the missed popup but with a height of setH(100); here exit goes to
		// MainScreen rather than SelectionScreen.
		exit = new AnimatedSprite(setW(280), setH(300), setW(80), setH(100),
				ResourceManager.getInstance().menuTextureRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					return true;
				}

				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					setCurrentTileIndex(0);

					Intent gameOverIntent = new Intent(PianoScreen.this,
							MainScreen.class);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(gameOverIntent);
					finish();

					return true;

				}

				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		dialogue.attachChild(exit);

		// Next sits between replay and exit and leads to the selection screen.
		next = new AnimatedSprite(setW(160), setH(270), setW(110), setH(140),
				ResourceManager.getInstance().forwardTextureRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					return true;
				}

				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					setCurrentTileIndex(0);
					Intent gameOverIntent = new Intent(PianoScreen.this,
							SelectionScreen.class);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(gameOverIntent);
					finish();
					return true;

				}

				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		dialogue.attachChild(next);

		replay = new AnimatedSprite(setW(60), setH(300), setW(80), setH(100),
				ResourceManager.getInstance().replayTextureRegion, getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(TouchEvent pTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pTouchEvent.getAction() == MotionEvent.ACTION_DOWN) {
					setCurrentTileIndex(1);
					return true;
				}

				if (pTouchEvent.getAction() == MotionEvent.ACTION_UP) {

					setCurrentTileIndex(0);
					Intent gameOverIntent = new Intent(PianoScreen.this,
							PianoScreen.class);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					gameOverIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(gameOverIntent);
					finish();
					return true;

				}

				if (pTouchEvent.isActionOutside())
					setCurrentTileIndex(0);

				return super.onAreaTouched(pTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}

		};

		dialogue.attachChild(replay);

		popUp.registerTouchArea(replay);
		popUp.registerTouchArea(exit);
		popUp.registerTouchArea(next);

		return popUp;
	}
	
	  @Override
	   protected void onSetContentView() {
	      super.onSetContentView();
	      // Created after the content view is set. The request starts loading at once, and the
	      // update handler checks isLoaded before showing the ad.
	      mInterstitialAd = new InterstitialAd(this);
	      mInterstitialAd.setAdUnitId(getString(R.string.interstitial_key));

	      AdRequest adRequest = new AdRequest.Builder().build();
	      mInterstitialAd.loadAd(adRequest);
	   }
	  
	  @Override
	   protected int getLayoutID() {
	      // SimpleLayoutGameActivity inflates this layout and renders into the view whose ID is
	      // returned below.
	      return R.layout.xmlgamelayout;
	   }

	   @Override
	   protected int getRenderSurfaceViewID() {
	      return R.id.xmlgamelayout_rendersurfaceview;
	   }

}
