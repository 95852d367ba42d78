/*
 * Shared by the tests that need data. start copies stubs/data into a temporary folder once per
 * JVM, runs DataServer on a free loopback port, and publishes its URL in the livetvnews.scriptUrl
 * and livetvnews.dataUrl properties, so it must come before a screen that fetches is built.
 * without renames one file in that copy for the length of a step, and waitUntil pumps the main
 * looper while the server's answers are on their way.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.DataServer;

/**
 * Runs the data server of stubs/ once on a copy of its data, points ApiClient at it, and waits for
 * its answers on the main looper.
 */
final class StubServer {
    /**
     * This is null until the first start; later calls reuse the same server, so one data copy
     * serves every test.
     */
    private static HttpServer server;
    /**
     * Every rename done by without happens in this temporary copy and never in stubs/data.
     */
    private static Path data;

    /**
     * Unlike Runnable, a Step may throw, so test bodies with checked exceptions can be passed
     * straight in.
     */
    interface Step {
        void run() throws Exception;
    }

    static void start() throws IOException {
        if (server == null) {
            data = Files.createTempDirectory("livetvnews-data");
            // The path is relative, so the tests must run with the project root as their working
            // directory.
            try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/data"))) {
                for (Path file : files) {
                    Files.copy(file, data.resolve(file.getFileName()));
                }
            }
            // Port 0 lets the system choose a free port, which getAddress reads back on the next
            // line.
            server = DataServer.start(0, data.toString());
            String url = "http://127.0.0.1:" + server.getAddress().getPort();
            // Both URLs point at the same server, which tells the two kinds of request apart by
            // their path.
            System.setProperty("livetvnews.scriptUrl", url);
            System.setProperty("livetvnews.dataUrl", url);
        }
        // Android creates the app's providers at start; Robolectric does so when one is first asked for.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.dorvaza.livetvnews.com.squareup.picasso").close();
    }

    /** Runs the step while the data file is away, so that the server answers for it with 404. */
    static void without(String file, Step step) throws Exception {
        // The .away copy stays in the same folder, and the finally moves it back even when the
        // step fails, so later tests find the file.
        Path away = Files.move(data.resolve(file), data.resolve(file + ".away"));
        try {
            step.run();
        } finally {
            Files.move(away, data.resolve(file));
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // This runs up to 200 rounds, each with 10 ms of real sleep for the server threads and 50
        // ms of looper time for posted callbacks; 200 × 10 ms gives the 2 s in the failure
        // message.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("waited 2 s in vain", done.getAsBoolean());
    }
}
