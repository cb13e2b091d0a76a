/*
 * Typed getters and setters over SharedPreferences; each public method here opens the private file
 * named pref through the application context, so values are shared across the app, while prefs
 * lets other helpers in this package use other files.
 */
package com.daltedex.dialer.base.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.smartdialer.init.InitApp;

/** The app's settings, in one SharedPreferences file. */
public class PrefUtil {
    /**
     * Package-private so a helper such as UserPref can reuse it with its own file name;
     * MODE_PRIVATE keeps the file to this app.
     */
    static SharedPreferences prefs(String file) {
        return InitApp.getAppContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static void setKey(String key, boolean value) {
        // apply writes to disk in the background and returns at once, and a read right after still
        // sees the new value in memory.
        prefs("pref").edit().putBoolean(key, value).apply();
    }

    public static void setKey(String key, int value) {
        prefs("pref").edit().putInt(key, value).apply();
    }

    public static void setKey(String key, String value) {
        prefs("pref").edit().putString(key, value).apply();
    }

    /**
     * The default comes back when the key is absent; a key stored with another type makes the
     * getter throw ClassCastException.
     */
    public static boolean getKeyBoolean(String key, boolean def) {
        return prefs("pref").getBoolean(key, def);
    }

    public static int getKeyInt(String key, int def) {
        return prefs("pref").getInt(key, def);
    }

    public static String getKeyString(String key, String def) {
        return prefs("pref").getString(key, def);
    }
}
