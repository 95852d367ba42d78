/*
 * Reaches the StandInPlayer behind a screen's R.id.player view, so a test can read which video it
 * was told to play and where it stands; the cast holds only while that view is the stubbed
 * YouTubePlayerView.
 */
package com.dorvaza.livetvnews;

import android.app.Activity;

import com.google.android.youtube.player.YouTubePlayerView;

/** What the player stand-in of a player screen was told to play. */
final class Players {

    static YouTubePlayerView.StandInPlayer of(Activity screen) {
        return ((YouTubePlayerView) screen.findViewById(R.id.player)).getPlayer();
    }

    static String videoOf(Activity screen) {
        return of(screen).getVideoId();
    }
}
