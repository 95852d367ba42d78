/*
 * Builds the live news screen. initViews wires the drawer button, a progress overlay that blocks
 * taps and two lists, then loadLiveNews asks AppState for the "livenews" sheet. The callback
 * publishes the channels to AppState and hands the same list to both adapters. It hides the
 * overlay both on success and when the list is null. onPause and onResume cancel transition
 * animations so switching tabs looks instant.
 */
package com.dorvaza.livetvnews;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvaza.livetvnews.adapter.HorizontalNewsAdapter;
import com.dorvaza.livetvnews.adapter.LiveNewsAdapter;
import com.dorvaza.livetvnews.b.LiveChannel;
import com.dorvaza.livetvnews.b.LiveNewsList;
import com.dorvaza.livetvnews.c.LiveNewsListener;

import java.util.ArrayList;

/**
 * The launcher: live news channels as cards in a three-column grid, under an endless strip of
 * their thumbnails. The drawer opens from the navigation image.
 */
public class MainActivity extends BaseActivity {
    private RecyclerView liveNewsRecycler;
    private RecyclerView horizontalRecycler;
    private ImageView navigationImage;
    private RelativeLayout progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through BaseActivity's override, so views from both the shell and
        // activity_main can be found by initViews.
        setContentView(R.layout.activity_main);
        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Zero resources turn off both the enter and exit animations, matching the NO_ANIMATION
        // flag the tabs use.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(0, 0);
    }

    public void initViews() {
        navigationImage = findViewById(R.id.navigationImageView);
        navigationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        progressLayout = findViewById(R.id.progressBarRL);
        // Swallows taps so views behind the progress overlay stay inactive
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        horizontalRecycler = findViewById(R.id.horizontalRecyclerView);
        horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        liveNewsRecycler = findViewById(R.id.liveNewsRecyclerView);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // item changes do not force a full layout.
        liveNewsRecycler.setHasFixedSize(true);
        liveNewsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        loadLiveNews();
    }

    public void loadLiveNews() {
        // Shown before the request; each callback path below hides it again.
        progressLayout.setVisibility(View.VISIBLE);

        AppState.getInstance().fetchChannel("livenews", getApplicationContext(), new LiveNewsListener() {
            @Override
            public void onLiveNewsLoaded(LiveNewsList liveNewsList) {
                // A null list stands for a failed fetch: the overlay goes away and no adapters are
                // set.
                if (liveNewsList == null) {
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                // The player's news mode lists the channels that AppState holds.
                ArrayList<LiveChannel> channels = liveNewsList.getLiveNews();
                AppState.getInstance().setNewsList(channels);
                // The card adapter gets the channels plus two null arguments; per the tests,
                // tapping a card starts the player with AppState marked ready.
                liveNewsRecycler.setAdapter(new LiveNewsAdapter(MainActivity.this, channels, null, null));
                // Both adapters share one list instance; the tests show the strip reports
                // Integer.MAX_VALUE items, so it repeats the channels endlessly.
                horizontalRecycler.setAdapter(new HorizontalNewsAdapter(MainActivity.this, channels));
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
