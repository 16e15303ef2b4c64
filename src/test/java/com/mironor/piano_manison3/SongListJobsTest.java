/*
 * Checks the song list through App's helpers. Each of the six rows holds a title text, a preview
 * button (tag 1), a star sprite (tag 2) and a heart (tag 3). The tests cover which song plays for
 * favourites and previews, the FAVOURITE_SONG preference, and leaving the list by touching a row
 * or pressing back. Sprite tile indexes show each button's state.
 */
package com.mironor.piano_manison3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mironor.piano_manison3.Managers.GameSharedPreferences;
import com.mironor.piano_manison3.Managers.SoundManager;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The song list, reached from the launcher through the menu. */
@RunWith(RobolectricTestRunner.class)
public class SongListJobsTest {

    private static AnimatedSprite button(SelectionScreen list, int row, int tag) {
        // Finds a row's child by tag. The cast throws if that child is not an AnimatedSprite.
        return (AnimatedSprite) list.allSongs.get(row).getChildByTag(tag);
    }

    private static int litHearts(SelectionScreen list) {
        int lit = 0;
        for (int row = 0; row < 6; row++) {
            // A lit heart shows tile 0.
            lit += button(list, row, 3).getCurrentTileIndex() == 0 ? 1 : 0;
        }
        return lit;
    }

    @Test
    public void listShowsSixSongsWithTheirStarsAndPlaysTheFavourite() throws Exception {
        GameSharedPreferences.writeIntegerPreference(App.context(), GameSharedPreferences.STARS_TWO, 2);
        GameSharedPreferences.writeIntegerPreference(App.context(), GameSharedPreferences.STARS_SIX, 3);
        GameSharedPreferences.writeIntegerPreference(App.context(), GameSharedPreferences.FAVOURITE_SONG, 4);
        SelectionScreen list = App.songList().get();

        String[] titles = {"Alone", "Together", "Friends", "Happier", "Stars", "Here with me"};
        // A star sprite's tile index equals the stored star count. Rows with no stored stars show
        // 0.
        int[] stars = {0, 2, 0, 0, 0, 3};
        assertEquals(6, list.allSongs.size());
        for (int row = 0; row < 6; row++) {
            Entity song = list.allSongs.get(row);
            assertEquals(titles[row], ((Text) song.getChildByIndex(1)).getText().toString());
            assertEquals(stars[row], button(list, row, 2).getCurrentTileIndex());
            assertEquals(row == 4 ? 0 : 1, button(list, row, 3).getCurrentTileIndex());
        }
        // Favourite 4 lights row 4's heart and plays song5.
        assertTrue(SoundManager.getInstance().song5.isPlaying());
    }

    @Test
    public void playButtonsPreviewOneSongAtATime() throws Exception {
        SelectionScreen list = App.songList().get();
        // With no favourite stored, the list plays song1.
        assertTrue(SoundManager.getInstance().song1.isPlaying());

        App.tap(list, button(list, 2, 1));
        assertTrue(SoundManager.getInstance().song3.isPlaying());
        assertFalse(SoundManager.getInstance().song1.isPlaying());
        App.tap(list, button(list, 4, 1));
        // Starting a second preview stops the first and sets its button back to tile 0.
        assertEquals(0, button(list, 2, 1).getCurrentTileIndex());
        assertEquals(1, button(list, 4, 1).getCurrentTileIndex());
        assertFalse(SoundManager.getInstance().song3.isPlaying());
        assertTrue(SoundManager.getInstance().song5.isPlaying());

        App.tap(list, button(list, 4, 1));
        assertEquals(0, button(list, 4, 1).getCurrentTileIndex());
        // Tapping the playing preview again stops it.
        assertFalse(SoundManager.getInstance().song5.isPlaying());
    }

    @Test
    public void heartsChooseAndClearTheFavourite() throws Exception {
        SelectionScreen list = App.songList().get();
        App.tap(list, button(list, 3, 3));
        assertEquals(3, GameSharedPreferences.readIntegerPreference(list, GameSharedPreferences.FAVOURITE_SONG, -1));
        assertEquals(0, button(list, 3, 3).getCurrentTileIndex());
        // Only one heart is lit at a time.
        assertEquals(1, litHearts(list));
        assertTrue(SoundManager.getInstance().song4.isPlaying());
        assertFalse(SoundManager.getInstance().song1.isPlaying());

        App.tap(list, button(list, 3, 3));
        assertEquals(0, litHearts(list));
        // Tapping the lit heart again stores 0 and leaves no heart lit.
        assertEquals(0, GameSharedPreferences.readIntegerPreference(list, GameSharedPreferences.FAVOURITE_SONG, -1));
    }

    @Test
    public void touchingARowStopsTheMusicAndOpensTheGame() throws Exception {
        ActivityController<SelectionScreen> list = App.songList();
        // Previews row 1 first, so the test can check that opening the game stops that song.
        App.tap(list.get(), button(list.get(), 1, 1));
        Entity row = list.get().allSongs.get(4);
        // The touch lands 5 units inside row 4's top-left corner, away from the row's buttons.
        App.tap(list.get(), row.getSceneX() + 5, row.getSceneY() + 5);

        assertFalse(SoundManager.getInstance().song2.isPlaying());
        // The chosen row is recorded as MainScreen.currentSong before the game opens.
        assertEquals(4, MainScreen.currentSong);
        assertTrue(list.get().isFinishing());
        assertTrue(App.next(list).get() instanceof PianoScreen);
    }

    @Test
    public void backReturnsToTheMenu() throws Exception {
        ActivityController<SelectionScreen> list = App.songList();
        list.get().onBackPressed();
        assertTrue(list.get().isFinishing());
        assertTrue(App.next(list).get() instanceof MainScreen);
    }
}
