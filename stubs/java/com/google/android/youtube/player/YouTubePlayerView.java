/*
 * Stand-in for the YouTube Android Player API, which no reachable registry serves: only the members
 * that the app calls. Initialising always succeeds and hands a player that plays nothing on screen:
 * it remembers the video it was told to load and its position, and tells its playback listener
 * that it plays, pauses and seeks.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final StandInPlayer player = new StandInPlayer();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This calls back at once and ignores the key; the library checks the key and the YouTube
     * service and answers later, possibly with a failure.
     */
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, player, false);
    }

    /** Stand-in only: the player that this view handed out, for a run to look at. */
    public StandInPlayer getPlayer() {
        return player;
    }

    public static class StandInPlayer implements YouTubePlayer {
        /** Every video is taken to last ten minutes. */
        private static final int DURATION_MILLIS = 600000;
        private String videoId;
        private int positionMillis;
        private boolean playing;
        private PlaybackEventListener listener;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            positionMillis = 0;
            playing = true;
            if (listener != null) {
                listener.onPlaying();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void pause() {
            playing = false;
            if (listener != null) {
                listener.onPaused();
            }
        }

        @Override
        public int getDurationMillis() {
            return videoId == null ? 0 : DURATION_MILLIS;
        }

        @Override
        public void seekToMillis(int milliseconds) {
            // The position is clamped to the range from 0 to the fixed duration, or to 0 before
            // any video is loaded: a seek to 700000 stores 600000.
            positionMillis = Math.max(0, Math.min(milliseconds, getDurationMillis()));
            if (listener != null) {
                listener.onSeekTo(positionMillis);
            }
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        public String getVideoId() {
            return videoId;
        }

        public int getCurrentTimeMillis() {
            return positionMillis;
        }
    }
}
