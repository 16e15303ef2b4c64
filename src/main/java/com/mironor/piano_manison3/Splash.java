/*
 * Shows a full-screen splash image with a looping loading animation, loads a banner ad, and after
 * one second opens MainScreen and closes itself. The display size is stored in static fields in
 * onCreateEngineOptions, and setW and setH scale from a 600 by 1024 layout using those values, so
 * they give screen sizes only after engine setup.
 */
package com.mironor.piano_manison3;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.mironor.piano_manison3.Managers.ResourceManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

public class Splash  extends SimpleLayoutGameActivity {

	public static int CAMERA_WIDTH = 800;
	public static int CAMERA_HEIGHT = 480;
	public Scene mScene;
	private Camera mCamera;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The static fields are set from the display, so the scene and setW/setH work in the
		// device's pixel size.
		Splash.CAMERA_WIDTH = this.getWindow().getWindowManager().getDefaultDisplay().getWidth();
		Splash.CAMERA_HEIGHT = this.getWindow().getWindowManager().getDefaultDisplay().getHeight();

		mCamera = new Camera(0, 0, this.CAMERA_WIDTH, this.CAMERA_HEIGHT);
		mCamera.setZClippingPlanes(-100, 100);

		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(this.CAMERA_WIDTH, this.CAMERA_HEIGHT), mCamera);

	}

	@Override
	protected void onCreateResources() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		ResourceManager.getInstance().LoadSplashGraphics(this, getTextureManager());

	}

	@Override
	protected Scene onCreateScene() {

		mScene = new Scene();

		Sprite spriteSplash = new Sprite(0.0f, 0.0f, this.CAMERA_WIDTH, this.CAMERA_HEIGHT, ResourceManager.getInstance().splash_bg, this.getVertexBufferObjectManager());
		mScene.attachChild(spriteSplash);
		
		// Both sides use setW, so the loading icon stays square on any aspect ratio.
		AnimatedSprite spriteLoading = new AnimatedSprite(setW(220f), setH(420f), setW(150f), setW(150f), ResourceManager.getInstance().splash_loading, this.getVertexBufferObjectManager());
		spriteLoading.animate(100);
		mScene.attachChild(spriteLoading);

		// The timer fires once after 1 second on the engine's update thread, starts MainScreen and
		// then closes the splash with finish.
		this.mScene.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() 
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) 
			{
				Intent toMainScreen = new Intent(Splash.this, MainScreen.class);
				toMainScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(toMainScreen);				

				finish();				
			}
		}));			

		return mScene;

	}

	/**
	 * Gives x*W/600; for example, setW(150) on a 720-pixel-wide display gives 150*720/600 = 180.
	 */
	public float setW(float x) {
		return ((x*100/600)*Splash.CAMERA_WIDTH/100);
	}

	public float setH(float y) {
		return ((y*100/1024)*Splash.CAMERA_HEIGHT/100);
	}

	@Override
	protected void onSetContentView() {

		super.onSetContentView();

		// The ads SDK is initialised with an empty completion callback before the banner request
		// below.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {}
		});
		
		final AdView mAdView = findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	@Override
	protected int getLayoutID() {
		return R.layout.xmlgamelayout;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmlgamelayout_rendersurfaceview;
	}

}
