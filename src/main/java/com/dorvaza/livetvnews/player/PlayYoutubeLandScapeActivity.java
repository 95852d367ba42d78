/*
 * Landscape counterpart of the portrait player, with no list, seek bar or ads. It loads the same
 * AppState selection into a minimal-style player: the video URL while loading, the selected news
 * item when ready, and otherwise the selected movie. Both the full-screen icon and the back button
 * start PlayYoutubeActivity and finish this screen, so the two screens replace each other instead
 * of stacking. Each switch starts the video from the beginning, because only the video id reaches
 * loadVideo.
 */
package com.dorvaza.livetvnews.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dorvaza.livetvnews.AppState;
import com.dorvaza.livetvnews.AppUtils;
import com.dorvaza.livetvnews.R;

public class PlayYoutubeLandScapeActivity extends YouTubeBaseActivity {

    /**
     * Null until initialization succeeds, and only the success callback writes it.
     */
    private YouTubePlayer youTubePlayer;
    private PlaybackListener playbackListener;
    private ImageView fullScreenImage;

    public void setupFullScreenButton() {
        fullScreenImage = findViewById(R.id.fullScreenImageView);
        fullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new portrait instance starts with launchingFullScreen false, so its onResume
                // shows an interstitial if one is loaded and reloads the video.
                Intent playerIntent = new Intent(PlayYoutubeLandScapeActivity.this, PlayYoutubeActivity.class);
                startActivity(playerIntent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the full-screen icon. The portrait screen finished itself when it
        // launched this one, so a plain back would skip past the player to whatever lies below.
        startActivity(new Intent(PlayYoutubeLandScapeActivity.this, PlayYoutubeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.landscapeyoutube_player);
        setupFullScreenButton();
        playbackListener = new PlaybackListener();
        YouTubePlayerView youTubeView = findViewById(R.id.player);

        // Uses the same branch order as the portrait player, so both screens pick the same item
        // from the same AppState.
        youTubeView.initialize("ENTER_YOUR_KEY_HERE", new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(PlayYoutubeLandScapeActivity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youTubePlayer = player;
                youTubePlayer.setPlaybackEventListener(playbackListener);
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                if (AppState.getInstance().isLoading()) {
                    youTubePlayer.loadVideo(AppState.getInstance().getVideoUrl());
                } else if (AppState.getInstance().isReady()) {
                    youTubePlayer.loadVideo(AppState.getInstance().getSelectedNews().getVideoId());

                } else {
                    youTubePlayer.loadVideo(AppState.getInstance().getSelectedMovie().getVideoId());

                }
            }
        });

    }


    /**
     * Only onPlaying() does work, and only the videoStarted flag; there is no seek bar to update here.
     */
    private final class PlaybackListener implements YouTubePlayer.PlaybackEventListener {
        @Override
        public void onSeekTo(int timeMillis) {

        }


        @Override
        public void onPlaying() {
            // The suppress flag can keep playback here from marking the video as started.
            if (!AppUtils.suppressVideoStarted) {
                AppUtils.videoStarted = true;
            }
        }

        @Override
        public void onBuffering(boolean isBuffering) {

        }

        @Override
        public void onPaused() {

        }

        @Override
        public void onStopped() {

        }
    }
}
