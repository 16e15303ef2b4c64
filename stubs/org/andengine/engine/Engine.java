// Stand-in for AndEngine, which no registry serves: runs one frame about every 1/60 s on the main looper while started, and turns the
// render view's MotionEvents into scene touches. It draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Frames here run through a Handler on the main looper, so update handlers, modifiers and timers
 * all run on the UI thread, whereas AndEngine updates on its own update thread.
 */
public class Engine {

    private static final long FRAME_MILLISECONDS = 16;

    private final Camera mCamera;
    private final MusicManager mMusicManager = new MusicManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            onUpdate((now - mLastTick) / 1000f);
            mLastTick = now;
            if (mRunning) {
                mHandler.postDelayed(this, FRAME_MILLISECONDS);
            }
        }
    };

    public Engine(EngineOptions options) {
        mCamera = options.getCamera();
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastTick = SystemClock.uptimeMillis();
            mHandler.postDelayed(mTick, FRAME_MILLISECONDS);
        }
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    protected void onUpdate(float secondsElapsed) {
        mMusicManager.onUpdate(secondsElapsed);
        if (mScene != null) {
            mScene.onUpdate(secondsElapsed);
        }
        if (mCamera.getHUD() != null) {
            mCamera.getHUD().onUpdate(secondsElapsed);
        }
    }

    /** Maps the view's pixels to the camera's size and hands the touch to the scene. */
    public boolean onTouchEvent(View view, MotionEvent event) {
        if (mScene == null) {
            return false;
        }
        // Only scales the touch: AndEngine's camera also adds its own left and top, which this
        // stub's camera never keeps, so for a camera not at 0,0 the scene coordinates differ from
        // AndEngine's.
        float scaleX = view.getWidth() > 0 ? mCamera.getWidth() / view.getWidth() : 1;
        float scaleY = view.getHeight() > 0 ? mCamera.getHeight() / view.getHeight() : 1;
        return mScene.onSceneTouchEvent(new TouchEvent(event.getX() * scaleX, event.getY() * scaleY, event));
    }

    public void setScene(Scene scene) {
        mScene = scene;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public MusicManager getMusicManager() {
        return mMusicManager;
    }

    public SoundManager getSoundManager() {
        return mSoundManager;
    }

    public TextureManager getTextureManager() {
        return mTextureManager;
    }

    public FontManager getFontManager() {
        return mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return mVertexBufferObjectManager;
    }
}
