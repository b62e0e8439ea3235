/*
 * A lazily created singleton that wraps one private preferences file. Its getters fall back to a
 * default, and its putters save in the background. Every call looks the file up again through the
 * application context, so no preferences object is stored.
 */
package com.sylavia.reading.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylavia.reading.App;

/**
 * 应用的 SharedPreferences
 */
public class SharedPreUtils {
    private static final String SHARED_NAME = "reading_pref";
    private static SharedPreUtils sInstance;

    private SharedPreUtils() {
    }

    // Android keeps one SharedPreferences per name, so asking each time costs a map lookup.
    private SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (SharedPreUtils.class) {
                if (sInstance == null) {
                    sInstance = new SharedPreUtils();
                }
            }
        }
        return sInstance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return prefs().getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk later, so a get right after it already
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
