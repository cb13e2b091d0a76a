package com.daltedex.dialer.base.pref;

/** Settings of the signed-in user, in their own file. */
public class UserPref {
    public static void setKey(String key, boolean value) {
        PrefUtil.prefs("user_pref").edit().putBoolean(key, value).apply();
    }

    public static int getKeyInt(String key, int def) {
        return PrefUtil.prefs("user_pref").getInt(key, def);
    }
}
