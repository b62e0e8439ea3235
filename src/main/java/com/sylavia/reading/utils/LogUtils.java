/*
 * Sends throwables to the error log under one fixed tag, with their stack trace.
 */
package com.sylavia.reading.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "reading";

    public static void e(Throwable e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
