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
    private SharedPreferences sharedReadable;

    private SharedPreUtils() {
        sharedReadable = App.getContext().getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance() {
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
        return sharedReadable.getString(key, "");
    }

    public void putString(String key, String value) {
        sharedReadable.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sharedReadable.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sharedReadable.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sharedReadable.getInt(key, def);
    }

    public void putInt(String key, int value) {
        sharedReadable.edit().putInt(key, value).apply();
    }
}
