/*
 * Plays the tiles game through App's helpers, each test opening a chosen song row, and checks what
 * PianoScreen does as looper time passes and tiles are touched. The tests cover tile dropping,
 * scoring and sparkles, the missed and completed pop-ups, the stars stored in
 * GameSharedPreferences, and pause and resume. They read PianoScreen's static mGameState and score
 * along with the screen's allTiles and index. Because mGameState and score are static, their
 * values carry over from one screen instance to the next. Tile helpers work in camera coordinates
 * and press only the visible part of a tile.
 */
package com.mironor.piano_manison3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.mironor.piano_manison3.Entities.Tile;
import com.mironor.piano_manison3.Managers.GameSharedPreferences;
import com.mironor.piano_manison3.Managers.SoundManager;
import com.mironor.piano_manison3.Managers.State;

import java.util.ArrayList;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The tiles game, reached from the launcher through the menu and the song list. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {

    private static PianoScreen started(ActivityController<PianoScreen> game) {
        // Tapping playButton starts the run. The screen itself is returned, not the controller.
        App.tap(game.get(), game.get().playButton);
        return game.get();
    }

    private static boolean falling(Tile tile) {
        // True when at least one unit of the tile overlaps the camera's height. For example, a
        // tile at y -50 with height 60 has its bottom at 10, so it counts.
        return tile.getY() + tile.getHeight() > 1 && tile.getY() < PianoScreen.CAMERA_HEIGHT - 1;
    }

    /** Touches each tile on screen that has not been touched yet. */
    private static void touchFallingTiles(PianoScreen game) {
        // Iterates a copy, so the loop is unaffected if allTiles changes while tiles are touched.
        for (Tile tile : new ArrayList<Tile>(game.allTiles)) {
            if (falling(tile) && !tile.isTraversed) {
                touchTile(game, tile);
            }
        }
    }

    private static void touchTile(PianoScreen game, Tile tile) {
        // Clamps the tile to the visible range and presses the middle of that range. For example,
        // y -30 with height 100 gives 0 to 70, so the press lands at 35. Only ACTION_DOWN is sent,
        // and the scoring checks rely on that press alone.
        float top = Math.max(0, tile.getY());
        float bottom = Math.min(PianoScreen.CAMERA_HEIGHT, tile.getY() + tile.getHeight());
        App.touch(game, MotionEvent.ACTION_DOWN, tile.getX() + tile.getWidth() / 2, (top + bottom) / 2);
    }

    private static String popUpText(PianoScreen game) {
        // Reads the first child of the child scene's second child. This throws
        // NullPointerException while no pop-up is shown.
        return ((Text) game.mScene.getChildScene().getChildByIndex(1).getChildByIndex(0)).getText().toString();
    }

    private static void missOneTile() {
        // With no touches, 3.5 s is enough for the first tile to pass uncaught.
        App.passSeconds(3.5);
        assertEquals(State.OVER, PianoScreen.mGameState);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turns an unknown class name into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void startDropsOneOrTwoTilesEveryHalfSecondInChangingColumns() throws Exception {
        PianoScreen game = started(App.game(2));
        assertFalse(game.playButton.isVisible());
        assertTrue(game.mScore.isVisible());
        assertTrue(SoundManager.getInstance().song3.isPlaying());
        assertEquals(State.RUNNING, PianoScreen.mGameState);

        int placed = 0;
        float lastTick = 0;
        // 150 frames of 16 ms cover 2.4 s of play.
        for (int frame = 1; frame <= 150; frame++) {
            App.passSeconds(0.016);
            if (game.index != placed) {
                int added = game.index - placed;
                // Each drop adds one or two tiles.
                assertTrue(added == 1 || added == 2);
                if (placed > 0) {
                    // Drops must be 0.5 s apart, give or take 0.04 s (about 2.5 frames).
                    assertEquals(0.5, frame * 0.016 - lastTick, 0.04);
                }
                for (int i = placed; i < game.index; i++) {
                    Tile tile = game.allTiles.get(i);
                    // New tiles start above the screen, with their bottom within the top 5% of its
                    // height.
                    assertTrue(tile.getY() + tile.getHeight() < 0.05f * PianoScreen.CAMERA_HEIGHT);
                    if (i > 0) {
                        // Each tile lands in a different column from the one placed before it.
                        assertNotEquals(game.allTiles.get(i - 1).getX(), tile.getX(), 0.01);
                    }
                }
                placed = game.index;
                lastTick = frame * 0.016f;
            }
        }
        assertTrue(placed >= 4);
        // At about 2.9 s in total, the first tile must have fallen past the bottom.
        App.passSeconds(0.5);
        assertTrue(game.allTiles.get(0).getY() >= PianoScreen.CAMERA_HEIGHT);
    }

    @Test
    public void touchingATileScoresOnceAndSparkles() throws Exception {
        PianoScreen game = started(App.game(0));
        // One second lets the first tile come into view before it is pressed.
        App.passSeconds(1.0);
        Tile tile = game.allTiles.get(0);
        touchTile(game, tile);

        assertTrue(tile.isTraversed);
        assertEquals(1, PianoScreen.score);
        assertEquals("1", game.mScore.getText().toString());
        // The score text must stay centred horizontally, within 1 unit.
        assertEquals(PianoScreen.CAMERA_WIDTH / 2f, game.mScore.getX() + game.mScore.getWidth() / 2, 1);
        assertEquals("1", ((Text) tile.getChildByIndex(0)).getText().toString());
        // The tile's second child is the sparkle, shown on touch.
        assertTrue(tile.getChildByIndex(1).isVisible());

        // A second press on a traversed tile must not add to the score.
        touchTile(game, tile);
        assertEquals(1, PianoScreen.score);
        App.passSeconds(1.1);
        // After 1.1 s the tile's number label has faded to alpha 0.
        assertEquals(0, tile.getChildByIndex(0).getAlpha(), 0.01);
    }

    @Test
    public void aMissedTileEndsTheGameWithTheMissedPopUp() throws Exception {
        // Three stored stars let the test check that a score of 0 does not lower them.
        GameSharedPreferences.writeIntegerPreference(App.context(), GameSharedPreferences.STARS_ONE, 3);
        ActivityController<PianoScreen> controller = App.game(0);
        PianoScreen game = started(controller);
        missOneTile();
        App.passSeconds(3);

        assertEquals(1, App.plays(game, "error.mp3"));
        assertEquals("MISSED!", popUpText(game));
        assertFalse(SoundManager.getInstance().song1.isPlaying());
        assertEquals(3, GameSharedPreferences.readIntegerPreference(game, GameSharedPreferences.STARS_ONE, -1));

        App.tap(game, game.replay);
        // This consumes the replay intent, so App.next below sees the intent the exit button
        // started.
        assertEquals(PianoScreen.class, classOf(shadowOf(game).getNextStartedActivity()));
        App.tap(game, game.exit);
        assertTrue(App.next(controller).get() instanceof SelectionScreen);
    }

    @Test
    public void missedGamesStoreStarsByScoreAndNeverLowerThem() throws Exception {
        ActivityController<PianoScreen> controller = App.game(1);
        // Stars by score: 101 stores 1 and 301 stores 2. A later 101 keeps the 2 already stored.
        int[] scores = {101, 301, 101};
        int[] stored = {1, 2, 2};
        for (int i = 0; i < scores.length; i++) {
            PianoScreen game = started(controller);
            // Setting the static score directly before the miss stands in for actual play.
            PianoScreen.score = scores[i];
            missOneTile();
            assertEquals(stored[i], GameSharedPreferences.readIntegerPreference(game, GameSharedPreferences.STARS_TWO, -1));
            App.tap(game, game.replay);
            // Each round continues on the screen that replay opened, which must wait in STARTED
            // until play is tapped.
            controller = App.next(controller);
            assertEquals(State.STARTED, PianoScreen.mGameState);
        }
    }

    @Test
    public void playingTheWholeSongEndsWellDoneWithThreeStars() throws Exception {
        ActivityController<PianoScreen> controller = App.game(5);
        PianoScreen game = started(controller);
        // At most 2000 steps of 0.1 s (200 s of looper time), stopping as soon as a pop-up child
        // scene appears.
        for (int step = 0; step < 2000 && game.mScene.getChildScene() == null; step++) {
            touchFallingTiles(game);
            App.passSeconds(0.1);
        }

        assertEquals(State.COMPLETED, PianoScreen.mGameState);
        assertEquals("WELL DONE!", popUpText(game));
        assertTrue(PianoScreen.score > 300);
        assertEquals(3, GameSharedPreferences.readIntegerPreference(game, GameSharedPreferences.STARS_SIX, -1));

        App.tap(game, game.replay);
        // Each classOf check consumes its intent, so App.next below receives the one from the next
        // button.
        assertEquals(PianoScreen.class, classOf(shadowOf(game).getNextStartedActivity()));
        App.tap(game, game.exit);
        assertEquals(MainScreen.class, classOf(shadowOf(game).getNextStartedActivity()));
        App.tap(game, game.next);
        SelectionScreen list = App.<SelectionScreen>next(controller).get();
        // In the song list, row 5's star sprite (tag 2) shows tile 3, matching the three stored
        // stars.
        assertEquals(3, ((AnimatedSprite) list.allSongs.get(5).getChildByTag(2)).getCurrentTileIndex());
    }

    @Test
    public void pauseHoldsTheTilesAndResumeGoesOn() throws Exception {
        ActivityController<PianoScreen> controller = App.game(3);
        // Pausing and resuming before play is tapped must not start the game, show a pop-up or
        // store stars. -1 is the default read back when STARS_FOUR was never written.
        controller.pause();
        controller.resume();
        App.passSeconds(1);
        assertEquals(State.STARTED, PianoScreen.mGameState);
        assertNull(controller.get().mScene.getChildScene());
        assertEquals(-1, GameSharedPreferences.readIntegerPreference(App.context(), GameSharedPreferences.STARS_FOUR, -1));

        PianoScreen game = started(controller);
        App.passSeconds(1.2);
        controller.pause();
        int placed = game.index;
        float y = game.allTiles.get(0).getY();
        // During 2 s of pause, no tile is added and the first tile does not move at all (delta 0).
        App.passSeconds(2);
        assertEquals(placed, game.index);
        assertEquals(y, game.allTiles.get(0).getY(), 0);

        controller.resume();
        assertEquals(State.RUNNING, PianoScreen.mGameState);
        // 0.6 s is longer than the 0.5 s between drops, so at least one new tile must follow.
        App.passSeconds(0.6);
        assertTrue(game.index > placed);
        assertTrue(game.allTiles.get(0).getY() > y);

        game.onBackPressed();
        assertTrue(game.isFinishing());
        assertTrue(App.next(controller).get() instanceof SelectionScreen);
    }
}
