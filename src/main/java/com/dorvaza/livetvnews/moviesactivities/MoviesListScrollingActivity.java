/*
 * Shows one movie category as a vertical list, picked by the "ClickerPosition" intent extra, which
 * is parsed as an integer index into the Telugu movie categories held in the application cache.
 * onCreate builds the RecyclerView with a MoviesAdapter over that category's movies and sets the
 * toolbar title to the category title. It then requests a banner ad and an interstitial.
 * showInterstitial runs right after loadInterstitial and again on each resume, and it only shows
 * the ad once loading has finished.
 */
package com.dorvaza.livetvnews.moviesactivities;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvaza.livetvnews.LiveApplication;
import com.dorvaza.livetvnews.R;
import com.dorvaza.livetvnews.b.a.Movie;
import com.dorvaza.livetvnews.b.a.MovieCategory;
import com.dorvaza.livetvnews.d.MoviesAdapter;

import java.util.ArrayList;

public class MoviesListScrollingActivity extends AppCompatActivity {

    private RecyclerView moviesRecyclerView;
    /**
     * Created by loadInterstitial in onCreate. showInterstitial dereferences it without a null
     * check, so onResume relies on onCreate having run first, which the activity lifecycle
     * guarantees.
     */
    InterstitialAd interstitialAd;

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial() {
        // Ad loading is asynchronous, so the call made in onCreate straight after loadInterstitial
        // can find the ad not ready and only log; a later onResume call can then show it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_movies_list_scrolling);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        moviesRecyclerView = findViewById(R.id.moviesList);
        moviesRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        moviesRecyclerView.setLayoutManager(layoutManager);


        LiveApplication application = ((LiveApplication) getApplicationContext());
        // The extra arrives as a String. Integer.parseInt throws if it is missing (null) or not
        // numeric, and the index is not range-checked against the cached category list before get.
        String position = getIntent().getStringExtra("ClickerPosition");

        MovieCategory movieCategory = application.getCache().getTeluguMovies().get(Integer.parseInt(position));

        // Concatenating with "" always hands setTitle a String; a null title would appear as the
        // text "null".
        getSupportActionBar().setTitle("" + movieCategory.getTitle());
        ArrayList<Movie> movies = movieCategory.getMovies();

        MoviesAdapter moviesAdapter = new MoviesAdapter(this, movies);
        moviesRecyclerView.setAdapter(moviesAdapter);


        loadBannerAd();
        loadInterstitial();
        showInterstitial();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow enabled in onCreate closes this screen directly instead of navigating to a
        // declared parent, and the event is still passed to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();


    }


    @Override
    public void onResume() {
        super.onResume();
        showInterstitial();
    }

    /**
     * Must run after setContentView, since the AdView is looked up by id in that layout.
     */
    public void loadBannerAd() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

}
