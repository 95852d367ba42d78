/*
 * Drives the notification screens under Robolectric: NotificationActivity reads its rows from the
 * local data server, and NotificationOpenActivity posts a system notification. StubServer.start
 * must run before such a screen is built, because it points the app's data URLs at the server;
 * rows then arrive asynchronously, so each check waits through StubServer.waitUntil. The first
 * test waits for two rows, taps the second, and expects the portrait player to start with AppState
 * holding that row's video. The second test hides the notifications sheet so that the server
 * answers 404.
 */
package com.dorvaza.livetvnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.player.PlayYoutubeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationsListPlaysTheTappedItemAndUpCloses() throws Exception {
        StubServer.start();
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        // Rows are bound only after the server's answer reaches the main looper; waitUntil idles
        // the looper until both rows are present, or fails after about 2 s.
        StubServer.waitUntil(() -> list.getChildCount() == 2);
        // Once the data has arrived, the loading overlay must be gone.
        assertEquals(View.GONE, screen.findViewById(R.id.progressBarRL).getVisibility());
        assertEquals("Weather alert for the coast",
                ((TextView) list.getChildAt(1).findViewById(R.id.textViewTitleMoviesList)).getText().toString());

        // Tapping the second row is expected to start PlayYoutubeActivity and leave the AppState
        // singleton loading, with that row's video id as its URL.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayYoutubeActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(AppState.getInstance().isLoading());
        assertEquals("cycloneVid1", AppState.getInstance().getVideoUrl());

        // android.R.id.home is the Up arrow in the action bar; handling it must finish the screen.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void errorAnswerHidesTheOverlayAndListsNothing() throws Exception {
        StubServer.start();
        // With notifications.tsv moved aside, the sheet request gets a 404 and the screen takes
        // its error path.
        StubServer.without("notifications.tsv", () -> {
            NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            // The wait is on the overlay rather than on rows, because an error yields no rows to
            // wait for.
            StubServer.waitUntil(() -> screen.findViewById(R.id.progressBarRL).getVisibility() == View.GONE);
            // On error no adapter is set at all, not even an empty one.
            assertNull(((RecyclerView) screen.findViewById(R.id.notificationRecyclerView)).getAdapter());
        });
    }

    @Test
    public void buttonPostsOneNotificationThatReopensTheScreen() {
        // No server is started here, so this screen must post its notification without fetching
        // anything.
        NotificationOpenActivity screen = Robolectric.buildActivity(NotificationOpenActivity.class).setup().get();
        screen.findViewById(R.id.shownotification).performClick();

        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, and getNotification(1) finds it by the id 1
        // that it was posted under.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Telugu Live News", shadowOf(notification).getContentTitle().toString());
        // getSavedIntent unwraps the PendingIntent, so that the check can confirm that tapping the
        // notification reopens this same screen.
        Intent reopen = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationOpenActivity.class.getName(), reopen.getComponent().getClassName());
    }
}
