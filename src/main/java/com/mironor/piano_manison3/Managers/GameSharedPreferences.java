/*
 * Static helpers over one private SharedPreferences file named after the app's package. Each write
 * opens a new editor and commits synchronously, and each read returns the given default when the
 * key is absent.
 */
package com.mironor.piano_manison3.Managers;

import android.content.Context;
import android.content.SharedPreferences;

public class GameSharedPreferences {

    public static String APP_PREFERENCES = "WORD_FINDER_PREFERENCES";
    public static String STARS_ONE = "STARS_ONE";
    public static String STARS_TWO = "STARS_TWO";
    public static String STARS_THREE = "STARS_THREE";
    public static String STARS_FOUR = "STARS_FOUR";
    public static String STARS_FIVE = "STARS_FIVE";
    public static String STARS_SIX = "STARS_SIX";

    /**
     * SoundManager reads these with a default of true, so music and sound stay on until false is
     * written.
     */
    public static String MUSIC_STATE = "MUSIC_STATE";
    public static String SOUND_STATE = "SOUND_STATE";
    public static String FAVOURITE_SONG = "FAVOURITE";
    public static String RATE = "RATE";


    public static SharedPreferences getPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app, and because the package name is the file name,
        // every helper here works on the same file.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static void writeIntegerPreference(Context context, String key,
                                              int value) {
        // commit writes to disk on the calling thread before returning, and its boolean result is
        // not passed back to the caller.
        getEditor(context).putInt(key, value).commit();
    }

    public static int readIntegerPreference(Context context, String key,
                                            int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void writeBooleanPreference(Context context, String key,
                                              boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static boolean readBooleanPreference(Context context, String key,
                                                boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeString(Context c, String key, String value) {
        getEditor(c).putString(key, value).commit();
    }

    public static String readString(Context c, String key, String defValue) {
        return getPreferences(c).getString(key, defValue);
    }

    public static void writeLong(Context c, String key, Long value) {
        getEditor(c).putLong(key, value).commit();
    }

    public static long readLong(Context c, String key, Long defValue) {
        return getPreferences(c).getLong(key, defValue);
    }


}
