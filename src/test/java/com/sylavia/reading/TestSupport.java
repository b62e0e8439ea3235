package com.sylavia.reading;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bookserver.BookServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test helpers: the stand-in book server for the whole run, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    private static BookServer server;

    /** Starts the book server once per JVM and points the app's API at it. */
    public static synchronized void useServer() throws Exception {
        if (System.getProperty("reading.api") == null) {
            server = BookServer.start(0);
            System.setProperty("reading.api", "http://127.0.0.1:" + server.getPort() + "/");
        }
    }

    /** Stops the book server, so that requests fail, or starts it again on its port. */
    public static void serverUp(boolean up) throws Exception {
        if (up) server = BookServer.start(java.net.URI.create(System.getProperty("reading.api")).getPort());
        else server.stop();
    }

    /** Runs the main looper until the condition holds (RxJava answers arrive from io threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Runs the main looper for about the given time, letting answers and animations arrive. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Text of every shown TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        return texts(view, false);
    }

    /** The same, on screen only when asked (a pull-to-refresh header is shown but off screen). */
    public static List<String> texts(View view, boolean onScreen) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new android.graphics.Rect()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i), onScreen));
        }
        return out;
    }
}
