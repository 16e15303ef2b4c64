/*
 * Starts the app from the launcher, prints the first screen and its camera size, then lets 1.1 s
 * of looper time pass and prints the menu that follows.
 */
package com.mironor.piano_manison3;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher activity under Robolectric and lets its clock run (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> splash = App.launch();
        System.out.println("Started " + splash.get().getClass().getSimpleName() + ": loading animation on a "
                + Splash.CAMERA_WIDTH + "x" + Splash.CAMERA_HEIGHT + " screen");
        App.passSeconds(1.1);
        MainScreen menu = App.<MainScreen>next(splash).get();
        // currentSong is printed plus one, so index 0 reads as song 1.
        System.out.println("After one second " + menu.getClass().getSimpleName() + " is showing: Play, music, sound and rate;"
                + " favourite song " + (MainScreen.currentSong + 1) + " playing");
    }
}
