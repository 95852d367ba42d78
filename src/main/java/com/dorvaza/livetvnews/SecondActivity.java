/*
 * Shows newspapers in a three-column grid under a progress overlay, and shows interstitial ads on
 * create and on each resume. initViews binds the views, attaches the drawer button from
 * BaseActivity and starts the AppState newspaper request. The request's callback fills the grid or
 * only hides the overlay. Screen transition animations are turned off when the activity pauses and
 * resumes.
 */
package com.dorvaza.livetvnews;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvaza.livetvnews.adapter.LiveNewsAdapter;
import com.dorvaza.livetvnews.c.NewspaperListener;
import com.dorvaza.livetvnews.b.NewspaperList;

/**
 * openDrawer() comes from BaseActivity.
 */
public class SecondActivity extends BaseActivity {
    private RecyclerView newsPapersRecycler;
    private ImageView navigationImage;
    private RelativeLayout progressLayout;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        initViews();
        loadInterstitialAd();
        // The load above has only just started, so isLoaded() is normally false here, and
        // showInterstitialAd() then replaces the ad with a fresh request.
        showInterstitialAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing 0, 0 turns off the enter and exit animations for this transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showInterstitialAd();
        overridePendingTransition(0,0);
    }

    public void initViews() {
        navigationImage = findViewById(R.id.navigationImageView);
        navigationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        progressLayout =  findViewById(R.id.progressBarRL);
        // Swallows taps so views behind the progress overlay stay inactive
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        newsPapersRecycler =  findViewById(R.id.newsPapersRecyclerView);
        newsPapersRecycler.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        newsPapersRecycler.setLayoutManager(gridLayoutManager);
        // The request starts here, so it begins during onCreate before the interstitial code runs.
        loadNewsPapers();
    }

    public void loadNewsPapers() {
        progressLayout.setVisibility(View.VISIBLE);

        AppState.getInstance().fetchNewspapers(getApplicationContext(), new NewspaperListener() {
            @Override
            public void onNewspapersLoaded(NewspaperList newspapers) {
                // A failed request, an error answer or any other null result only hides the
                // overlay and leaves the grid empty.
                if (newspapers == null) {
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                // Only the newspaper list is passed; the first and last list arguments are null.
                LiveNewsAdapter liveNewsAdapter = new LiveNewsAdapter(SecondActivity.this, null, newspapers.getNewspapers(), null);

                newsPapersRecycler.setAdapter(liveNewsAdapter);
                progressLayout.setVisibility(View.GONE);

            }
        });

    }

    /**
     * The listener's onAdClosed() only calls super, so nothing is reloaded from the listener. Reloading
     * happens only in showInterstitialAd.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd));
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });
    }


    /**
     * There is no null check, so loadInterstitialAd() must have run first, as onCreate ensures.
     */
    public void showInterstitialAd() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }




}
