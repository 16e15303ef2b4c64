/*
 * Checks the splash and the main menu through App's helpers. The tests cover the splash timing,
 * the play, music, sound and rate buttons, the preferences those buttons store, and which songs
 * play. They also cover the quit dialog's rating flow. Results are judged by started intents,
 * sound pool plays, music and sound manager volumes and sprite tile indexes. A preference read
 * with a default of true that returns false shows that false was written.
 */
package com.mironor.piano_manison3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.mironor.piano_manison3.Managers.GameSharedPreferences;
import com.mironor.piano_manison3.Managers.SoundManager;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The splash and the menu, used from the launcher as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {

    @Test
    public void splashAnimatesThenOpensTheMenuAfterOneSecond() throws Exception {
        ActivityController<? extends Activity> splash = App.launch();
        // The splash scene's second child is the loading sprite.
        AnimatedSprite loading = (AnimatedSprite) ((Splash) splash.get()).mScene.getChildByIndex(1);
        App.passSeconds(0.9);
        assertTrue(loading.getCurrentTileIndex() > 0);
        // peekNextStartedActivity leaves the queue untouched, so App.next can still take the
        // intent later.
        assertNull(shadowOf(splash.get()).peekNextStartedActivity());

        App.passSeconds(0.2);
        assertTrue(splash.get().isFinishing());
        assertTrue(App.next(splash).get() instanceof MainScreen);
    }

    @Test
    public void playClicksAndOpensTheSongList() throws Exception {
        ActivityController<MainScreen> menu = App.menu();
        App.tap(menu.get(), menu.get().play);

        // The tap plays click.mp3 exactly once.
        assertEquals(1, App.plays(menu.get(), "click.mp3"));
        assertTrue(menu.get().isFinishing());
        assertTrue(App.next(menu).get() instanceof SelectionScreen);
    }

    @Test
    public void musicButtonTurnsMusicOffAndOnAndIsRemembered() throws Exception {
        ActivityController<MainScreen> menu = App.menu();
        MainScreen screen = menu.get();
        App.tap(screen, screen.music);
        // Turning music off stores false, sets master volume to 0 and shows tile 1 on the button.
        assertFalse(GameSharedPreferences.readBooleanPreference(screen, GameSharedPreferences.MUSIC_STATE, true));
        assertEquals(0f, screen.getEngine().getMusicManager().getMasterVolume(), 0);
        assertEquals(1, screen.music.getCurrentTileIndex());

        App.tap(screen, screen.music);
        assertTrue(GameSharedPreferences.readBooleanPreference(screen, GameSharedPreferences.MUSIC_STATE, true));
        assertEquals(1f, screen.getEngine().getMusicManager().getMasterVolume(), 0);
        assertTrue(SoundManager.getInstance().song1.isPlaying());

        App.tap(screen, screen.music);
        App.tap(screen, screen.play);
        ActivityController<SelectionScreen> list = App.next(menu);
        // With music off, opening the list does not start song1.
        assertFalse(SoundManager.getInstance().song1.isPlaying());
        list.get().onBackPressed();
        MainScreen again = App.<MainScreen>next(list).get();
        // A fresh menu reads the off state back from preferences: tile 1 is shown and no song
        // plays.
        assertEquals(1, again.music.getCurrentTileIndex());
        assertFalse(SoundManager.getInstance().song1.isPlaying());
    }

    @Test
    public void soundButtonMutesEverySound() throws Exception {
        MainScreen screen = App.menu().get();
        App.tap(screen, screen.sound);
        assertFalse(GameSharedPreferences.readBooleanPreference(screen, GameSharedPreferences.SOUND_STATE, true));
        assertEquals(0f, screen.getEngine().getSoundManager().getMasterVolume(), 0);

        // Neither a direct PlaySound nor the play tap may record a click while sound is off.
        SoundManager.getInstance().PlaySound(SoundManager.getInstance().clickSound);
        App.tap(screen, screen.play);
        assertEquals(0, App.plays(screen, "click.mp3"));
        assertEquals(1, screen.sound.getCurrentTileIndex());
    }

    @Test
    public void menuPlaysTheFavouriteAndMutesWhilePaused() throws Exception {
        // A stored favourite of 3 plays song4, so the stored value is a zero-based index.
        GameSharedPreferences.writeIntegerPreference(App.context(), GameSharedPreferences.FAVOURITE_SONG, 3);
        ActivityController<MainScreen> menu = App.menu();
        assertTrue(SoundManager.getInstance().song4.isPlaying());
        assertFalse(SoundManager.getInstance().song1.isPlaying());

        menu.pause();
        assertEquals(0f, menu.get().getEngine().getMusicManager().getMasterVolume(), 0);
        menu.resume();
        assertEquals(1f, menu.get().getEngine().getMusicManager().getMasterVolume(), 0);

        App.tap(menu.get(), menu.get().music);
        menu.pause();
        menu.resume();
        // After music is turned off, resume keeps the master volume at 0 instead of restoring 1.
        assertEquals(0f, menu.get().getEngine().getMusicManager().getMasterVolume(), 0);
    }

    @Test
    public void quitDialogRatesWithStarsClosesOnContinueAndExits() throws Exception {
        MainScreen screen = App.menu().get();
        screen.onBackPressed();
        Scene dialog = screen.mScene.getChildScene();
        assertNotNull(dialog);
        App.tap(screen, screen.rate);
        screen.onBackPressed();
        // Tapping rate or pressing back while the dialog is open leaves the same dialog in place.
        assertSame(dialog, screen.mScene.getChildScene());
        assertEquals(5, screen.stars.size());

        App.tap(screen, screen.resume);
        // Continuing with no star chosen starts nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        App.tap(screen, screen.stars.get(4));
        App.tap(screen, screen.resume);
        assertEquals("market://details?id=com.mironor.piano_manison3",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertNull(screen.mScene.getChildScene());

        screen.onBackPressed();
        assertEquals(5, screen.stars.size());
        App.tap(screen, screen.stars.get(2));
        assertEquals(3, screen.rating);
        for (int i = 0; i < 5; i++) {
            // Choosing the third star lights stars 0 to 2 (tile 0) and leaves 3 and 4 dark (tile
            // 1).
            assertEquals(i < 3 ? 0 : 1, screen.stars.get(i).getCurrentTileIndex());
        }
        App.tap(screen, screen.resume);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // With a rating of 3, continuing opens a chooser that wraps a SENDTO mail intent with a
        // feedback subject.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:feedback%40pianostudio.example?subject=Feedback"));

        App.tap(screen, screen.rate);
        // Exit in the dialog finishes the menu.
        App.tap(screen, screen.exit);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rateButtonOpensTheDialogAndFallsBackToTheWebStore() throws Exception {
        MainScreen screen = App.menu().get();
        App.tap(screen, screen.rate);
        assertNotNull(screen.mScene.getChildScene());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(browser, web);
        // Registers a browser for https views and turns on activity checks, so starting an intent
        // that no installed activity handles fails. The market link then has no handler, and the
        // rating falls back to the https store page.
        shadowOf(screen.getApplication()).checkActivities(true);

        // The fourth star, like five stars in the test above, leads to the store rather than to
        // mail.
        App.tap(screen, screen.stars.get(3));
        App.tap(screen, screen.resume);
        assertEquals("https://play.google.com/store/apps/details?id=com.mironor.piano_manison3",
                shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
