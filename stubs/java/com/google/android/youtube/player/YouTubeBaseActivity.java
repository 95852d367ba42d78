/*
 * Stand-in for the YouTube Android Player API, which no reachable registry serves: only the members
 * that the app calls. Initialising always succeeds and hands a player that plays nothing on screen:
 * it remembers the video it was told to load and its position, and tells its playback listener
 * that it plays, pauses and seeks.
 */
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * Adds nothing to Activity, whereas the library's class also drives the lifecycle of its player
 * views.
 */
public class YouTubeBaseActivity extends Activity {
}
