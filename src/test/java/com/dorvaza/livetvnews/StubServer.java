package com.dorvaza.livetvnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.DataServer;

/**
 * Runs the data server of stubs/ once, points ApiClient at it, and waits for its answers on the
 * main looper.
 */
final class StubServer {
    private static HttpServer server;

    static void start() throws IOException {
        if (server == null) {
            server = DataServer.start(0, "stubs/data");
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            System.setProperty("livetvnews.scriptUrl", url);
            System.setProperty("livetvnews.dataUrl", url);
        }
        // Android creates the app's providers at start; Robolectric does so when one is first asked for.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.dorvaza.livetvnews.com.squareup.picasso").close();
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("waited 2 s in vain", done.getAsBoolean());
    }
}
