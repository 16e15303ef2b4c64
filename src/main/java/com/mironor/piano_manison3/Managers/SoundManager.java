/*
 * Singleton that loads the game's sound effects and songs through AndEngine factories and plays or
 * stops them. Each play is gated on the MUSIC_STATE or SOUND_STATE preference, both defaulting to
 * on. LoadGameSounds must run before any play call because it stores the Context those preference
 * reads use. The isPlaying flag is set by PlayMusic and cleared by StopMusic or by a completion
 * listener.
 */
package com.mironor.piano_manison3.Managers;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.ArrayList;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;

public class SoundManager {
    Context mContext;
    public static SoundManager instance = new SoundManager();
    public ArrayList<Sound> notes = new ArrayList<>();
    public Sound clickSound, wrongSound;
    public Music song1, song2, song3, song4, song5, song6;
    ArrayList<Music> allMusic = new ArrayList<Music>();
    public boolean isPlaying = false;

    public static SoundManager getInstance() {
        return instance;
    }


    public void LoadGameSounds(Engine engine, Context c) {
        this.mContext = c;
        // All eight loads share one try block, so a failure stops the remaining loads and leaves
        // their fields null.
        try {
            clickSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), c, "click.mp3");
            wrongSound = SoundFactory.createSoundFromAsset(engine.getSoundManager(), c, "error.mp3");
            song1 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), c, "alone.mp3");
            song2 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), c, "together.mp3");
            song3 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), c, "friends.mp3");
            song4 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), c, "happier.mp3");
            song5 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), c, "stars.mp3");
            song6 = MusicFactory.createMusicFromAsset(engine.getMusicManager(), c, "here_with_me.mp3");

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void PlayBackground(Music m, boolean toLoop) {

        if (GameSharedPreferences.readBooleanPreference(mContext, GameSharedPreferences.MUSIC_STATE, true) == true) {

            try {
                // A track that is already playing is rewound, so calling this again restarts it
                // from the beginning.
                if (m.isPlaying()) {
                    m.seekTo(0);
                }
                m.play();
                if (toLoop == true) {
                    m.setLooping(true);
                } else {
                    m.setLooping(false);
                }

                // The listener clears isPlaying when the track ends; a looping track never reaches
                // completion, so the flag is left as it is.
                m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        isPlaying = false;


                    }
                });

            } catch (Exception e) {

            }


        }
    }


    public void PlayMusic(Music m, boolean toLoop) {

        if (GameSharedPreferences.readBooleanPreference(mContext, GameSharedPreferences.MUSIC_STATE, true) == true) {

            try {
                // Set before play, so it reads true even if play then throws and the catch
                // swallows the error.
                isPlaying = true;
                m.play();

                if (toLoop == true) {
                    m.setLooping(true);
                } else {
                    m.setLooping(false);
                }

                m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        isPlaying = false;


                    }
                });

            } catch (Exception e) {

            }


        }
    }


    public void PlaySound(Sound s) {

        // Effects use their own SOUND_STATE switch, separate from the music setting.
        if (GameSharedPreferences.readBooleanPreference(mContext, GameSharedPreferences.SOUND_STATE, true) == true) {

            try {
                s.play();

            } catch (Exception e) {

            }


        }
    }


    public void StopMusic(Music m) {
        try {
            if (m != null) {
                if (m.isPlaying() == true) {
                    // Pausing and rewinding to 0 makes the next play start from the beginning; a
                    // track that is not playing is left untouched.
                    m.pause();
                    m.seekTo(0);
                    isPlaying = false;


                }
            }

        } catch (Exception e) {

        }
    }


}
