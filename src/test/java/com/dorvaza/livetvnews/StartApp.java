/*
 * Starts the data server, builds MainActivity, waits until the live-news list holds at least one
 * card, and then prints the screen title, the server URL and each card's label.
 */
package com.dorvaza.livetvnews;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the launcher under Robolectric against the data server of stubs/,
 * printing what the main screen shows. Its name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cards = main.findViewById(R.id.liveNewsRecyclerView);
        // Cards are bound only after the server answers; waitUntil fails the run if none arrive
        // within about 2 s.
        StubServer.waitUntil(() -> cards.getChildCount() > 0);
        // The property is the one that StubServer.start set, so it shows the port the server
        // picked.
        System.out.println("Main screen: " + main.getTitle() + " (" + System.getProperty("livetvnews.scriptUrl") + ")");
        for (int i = 0; i < cards.getChildCount(); i++) {
            System.out.println("  channel card: " + ((TextView) cards.getChildAt(i).findViewById(R.id.live_Text)).getText());
        }
        RecyclerView strip = main.findViewById(R.id.horizontalRecyclerView);
        // getChildCount counts only the thumbnails that are laid out, not every item the strip's
        // adapter holds.
        System.out.println("  thumbnail strip: " + strip.getChildCount() + " thumbnails in view, endless");
    }
}
