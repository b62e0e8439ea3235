package com.sylavia.reading;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

/**
 * Robolectric starts this in place of App for each test. It runs App.onCreate as it is, after
 * clearing what LeakCanary kept from the previous test in this JVM: a real process installs it
 * once, while Robolectric keeps static state from one test to the next.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
    }
}
