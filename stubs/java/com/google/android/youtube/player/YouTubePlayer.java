/*
 * Stand-in for the YouTube Android Player API, which no reachable registry serves: only the members
 * that the app calls. Initialising always succeeds and hands a player that plays nothing on screen:
 * it remembers the video it was told to load and its position, and tells its playback listener
 * that it plays, pauses and seeks.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void loadVideo(String videoId);

    boolean isPlaying();

    void pause();

    int getDurationMillis();

    void seekToMillis(int milliseconds);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setPlayerStyle(PlayerStyle style);

    /**
     * Only MINIMAL is listed here; the library's enum also has DEFAULT and CHROMELESS.
     */
    enum PlayerStyle {
        MINIMAL
    }

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
