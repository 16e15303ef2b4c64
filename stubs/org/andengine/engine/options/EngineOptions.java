// Stand-in for AndEngine, which no registry serves: the options a screen asks for; audio and touch settings are taken and need nothing more
// here.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();
    private final TouchOptions mTouchOptions = new TouchOptions();

    /**
     * Only the camera is kept here, while AndEngine keeps every option.
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
        mCamera = camera;
    }

    public Camera getCamera() {
        return mCamera;
    }

    public AudioOptions getAudioOptions() {
        return mAudioOptions;
    }

    public TouchOptions getTouchOptions() {
        return mTouchOptions;
    }

    public static class AudioOptions {

        public AudioOptions setNeedsMusic(boolean needsMusic) {
            return this;
        }

        public AudioOptions setNeedsSound(boolean needsSound) {
            return this;
        }
    }

    public static class TouchOptions {

        public TouchOptions setTouchEventIntervalMilliseconds(long milliseconds) {
            return this;
        }
    }
}
