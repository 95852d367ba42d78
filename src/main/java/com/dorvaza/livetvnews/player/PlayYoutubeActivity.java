/*
 * Portrait YouTube player that takes its selection from the AppState singleton and keeps list
 * scroll position in the static ConnectivityChecker.scrollPosition so it outlives this instance.
 * onCreate builds the views through initViews, starts an interstitial load, and initializes the
 * player view asynchronously. Once the player is ready, it loads the video AppState chooses and
 * sizes the seek bar to the video duration. The full-screen icon pauses playback, starts
 * PlayYoutubeLandScapeActivity and finishes this screen, and onResume reloads the current
 * selection each time it runs unless the full-screen flag is set.
 */
package com.dorvaza.livetvnews.player;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.dorvaza.livetvnews.AppState;
import com.dorvaza.livetvnews.AppUtils;
import com.dorvaza.livetvnews.ConnectivityChecker;
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.TemplateView;
import com.dorvaza.livetvnews.ThemeStyle;
import com.dorvaza.livetvnews.adapter.LiveNewsAdapter;
import com.dorvaza.livetvnews.d.MoviesAdapter;

/**
 * Portrait player. AppState picks the layout: loading shows a native ad instead of the list, ready
 * shows the news grid, and otherwise the movie list with the seek bar.
 */
public class PlayYoutubeActivity extends YouTubeBaseActivity {

    private YouTubePlayer youTubePlayer;
    private SeekBar seekBar;
    private PlaybackListener playbackListener;
    private TextView videoTitle;
    private ImageView fullScreenImage;
    private RecyclerView contentRecycler;
    private RelativeLayout seekBarLayout, recyclerLayout, adLayout;
    private RecyclerView.LayoutManager layoutManager;
    private String stateKey = "State";
    /**
     * Checked twice in onResume to skip both the interstitial and the video reload, and reset to
     * false at the end of every onResume.
     */
    private boolean launchingFullScreen = false;
    InterstitialAd interstitialAd;

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is attached after loadAd starts, and onAdClosed adds nothing to the default
        // behaviour.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    public void showInterstitial() {
        // When the ad is not ready, loadInterstitial replaces interstitialAd with a new instance
        // and starts a fresh request, so an earlier load still in progress is no longer
        // referenced.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            loadInterstitial();
        }


    }

    public void initViews() {
        seekBarLayout = findViewById(R.id.seekBarRelativeLayout);
        seekBar = findViewById(R.id.seekBar);
        // Runs before the player exists; the listener checks youTubePlayer for null, so drags made
        // before initialization are ignored.
        setupSeekBar();
        recyclerLayout = findViewById(R.id.recyclerViewLayout);
        adLayout = findViewById(R.id.adViewRelativeLayout);
        fullScreenImage = findViewById(R.id.fullScreenImageView);
        videoTitle = findViewById(R.id.youtubeVideoTextView);
        contentRecycler = findViewById(R.id.fullScreenContentDataRecyclerView);
        contentRecycler.setHasFixedSize(true);

        // In the loading state no adapter or layout manager is set, and the list and seek bar are
        // hidden behind the native ad.
        if (AppState.getInstance().isLoading()) {
            seekBarLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);
            adLayout.setVisibility(View.VISIBLE);
            loadNativeAd();

        } else {

            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
            if (AppState.getInstance().isReady()) {
                videoTitle.setText(AppState.getInstance().getSelectedNews().getTitle());
                seekBarLayout.setVisibility(View.GONE);
                adLayout.setVisibility(View.GONE);
                // Three columns of news tiles. GridLayoutManager extends LinearLayoutManager,
                // which the scroll listener below depends on.
                layoutManager = new GridLayoutManager(PlayYoutubeActivity.this, 3);
                contentRecycler.setLayoutManager(layoutManager);
                adapter = new LiveNewsAdapter(PlayYoutubeActivity.this, AppState.getInstance().getNewsList(), null, null);

            } else {
                videoTitle.setText(AppState.getInstance().getSelectedMovie().getTitle());
                seekBarLayout.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);
                layoutManager = new LinearLayoutManager(PlayYoutubeActivity.this);
                contentRecycler.setLayoutManager(layoutManager);
                adapter = new MoviesAdapter(PlayYoutubeActivity.this, AppState.getInstance().getMovieList());

            }
            contentRecycler.setAdapter(adapter);
        }
        // Scrolls back to the first visible item saved by the scroll listener. Because the field
        // is static, the position survives a trip to the landscape player and back, which
        // recreates this activity.
        contentRecycler.smoothScrollToPosition(ConnectivityChecker.scrollPosition);
        contentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int lastFirstVisiblePosition = 0;
                // GridLayoutManager is a subclass of LinearLayoutManager, so both layouts set
                // above take this branch.
                if (layoutManager instanceof LinearLayoutManager) {
                    lastFirstVisiblePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                } else {
                    lastFirstVisiblePosition = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }

                // Saved only when the scroll state changes, such as when a fling settles, not on
                // every scrolled pixel.
                ConnectivityChecker.scrollPosition = lastFirstVisiblePosition;
            }
        });
        fullScreenImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving, so onResume in this instance skips its interstitial and
                // reload.
                launchingFullScreen = true;
                Intent playerIntent = new Intent(PlayYoutubeActivity.this, PlayYoutubeLandScapeActivity.class);
                // The player is paused so it stops playing while the landscape screen starts its
                // own player. That player reloads the video from AppState rather than continuing
                // from this position.
                if ((youTubePlayer != null) && youTubePlayer.isPlaying()) {
                    youTubePlayer.pause();
                }
                startActivity(playerIntent);
                // The portrait screen finishes instead of staying on the back stack; the landscape
                // screen starts a new one when it returns.
                finish();
            }
        });

    }

    public void loadNativeAd() {
        AdLoader adLoader = new AdLoader.Builder(this, getResources().getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override

                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        // Only the divider background of the native ad template is styled here,
                        // using the bottom tab colour.
                        int primaryCol = getResources().getColor(R.color.bottom_tab_bg);
                        ColorDrawable primary = new ColorDrawable(primaryCol);
                        ThemeStyle styles = new ThemeStyle.Builder()
                                .setDividerBackground(primary)
                                .build();
                        TemplateView template = findViewById(R.id.my_template);
                        template.setStyles(styles);
                        template.setNativeAd(ad);
                    }
                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Only user drags reach the player; setProgress(0) in onResume arrives with fromUser false and
     * is not forwarded. Progress uses the same scale as the max taken from youTubePlayer.getDurationMillis().
     */
    public void setupSeekBar() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                if (youTubePlayer != null && fromUser) {
                    Log.d("PlayYoutube", "onProgressChanged:IN " + progressValue);
                    // Progress is passed straight through as milliseconds. For example, a drag to
                    // 90000 on a bar whose max is 180000 seeks to 1:30 of a three-minute video.
                    youTubePlayer.seekToMillis(progressValue);
                }
                Log.d("PlayYoutube", "onProgressChanged:OUT " + progressValue);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_youtube);
        Log.d("PlayYoutube", "onCreate: ---->");
        initViews();
        loadInterstitial();
        playbackListener = new PlaybackListener();
        YouTubePlayerView youTubeView = findViewById(R.id.player);

        // Initialization is asynchronous, and youTubePlayer stays null until the success callback
        // runs. If onResume runs first, its loadVideo call throws on the null player and the catch
        // there prints the trace; the success callback then loads the video.
        youTubeView.initialize("ENTER_YOUR_KEY_HERE", new YouTubePlayer.OnInitializedListener() {

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(PlayYoutubeActivity.this, "Youtube Failed!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
                youTubePlayer = player;
                youTubePlayer.setPlaybackEventListener(playbackListener);
                // The max is set again in the listener's onPlaying(), in case this early value is not
                // final.
                seekBar.setMax(youTubePlayer.getDurationMillis());
                Log.d("PlayYoutube", "Duration: " + youTubePlayer.getDurationMillis());
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                // The branch order matches initViews and onResume: the loading state plays the raw
                // video URL, the ready state plays the selected news item, and anything else plays
                // the selected movie.
                if (AppState.getInstance().isLoading()) {
                    youTubePlayer.loadVideo(AppState.getInstance().getVideoUrl());

                } else if (AppState.getInstance().isReady()) {
                    youTubePlayer.loadVideo(AppState.getInstance().getSelectedNews().getVideoId());
                } else {
                    youTubePlayer.loadVideo(AppState.getInstance().getSelectedMovie().getVideoId());

                }
            }
        });
        // Runs right after loadInterstitial. If the ad is not loaded yet, this restarts the load
        // rather than showing anything.
        showInterstitial();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!launchingFullScreen) {
            showInterstitial();
        }
        if (!launchingFullScreen) {
            Log.d("PlayYoutube", "onResume: ---->");
            try {

                // AppState is read again on every resume, so a selection changed while this screen
                // was in the background is picked up. loadVideo starts the video from its
                // beginning.
                if (AppState.getInstance().isLoading()) {
                    youTubePlayer.loadVideo(AppState.getInstance().getVideoUrl());
                } else if (AppState.getInstance().isReady()) {
                    youTubePlayer.loadVideo(AppState.getInstance().getSelectedNews().getVideoId());

                } else {
                    youTubePlayer.loadVideo(AppState.getInstance().getSelectedMovie().getVideoId());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        launchingFullScreen = false;
        if (seekBar != null) {
            // Puts the bar back at zero to match the restart. setProgress reports fromUser as
            // false, so no seek reaches the player.
            seekBar.setProgress(0);
        }
    }


    /**
     * Only onPlaying() does work: it sets AppUtils.videoStarted unless AppUtils.suppressVideoStarted is
     * set, and refreshes the seek bar max.
     */
    private final class PlaybackListener implements YouTubePlayer.PlaybackEventListener {


        @Override
        public void onPlaying() {
            if (!AppUtils.suppressVideoStarted) {
                AppUtils.videoStarted = true;
            }
            seekBar.setMax(youTubePlayer.getDurationMillis());
            Log.d("PlayYoutube", "Duration:In on Play " + youTubePlayer.getDurationMillis());
        }

        @Override
        public void onSeekTo(int timeMillis) {
            Log.d("PlayYoutube", "onSeekTo:--> " + timeMillis);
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
