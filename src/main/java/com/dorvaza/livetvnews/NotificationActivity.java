/*
 * Shows a notifications list in a vertical RecyclerView and shows a banner ad and an interstitial
 * ad. onCreate binds the views, asks AppState for the notifications sheet and starts both ads. The
 * progress overlay stays up until the request's callback either fills the list or finds no data.
 * Each resume tries to show the interstitial and starts a fresh load when it is not ready yet.
 */
package com.dorvaza.livetvnews;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvaza.livetvnews.adapter.MoviesAdapter;
import com.dorvaza.livetvnews.c.NotificationListener;
import com.dorvaza.livetvnews.b.LiveChannel;
import com.dorvaza.livetvnews.b.NotificationList;

import java.util.ArrayList;

public class NotificationActivity extends AppCompatActivity {
    private RecyclerView notificationRecycler;
    private RelativeLayout progressLayout;
    /**
     * The field is replaced by a new object on each loadInterstitialAd() call, so any earlier
     * instance and its pending load are dropped.
     */
    InterstitialAd interstitialAd;

    /**
     * The notification rows come in as LiveChannel items and are shown with MoviesAdapter. Each
     * call sets a new layout manager and adapter, which replaces any list shown before.
     */
    public void displayNotifications(ArrayList<LiveChannel> notifications) {
        notificationRecycler.setLayoutManager(new LinearLayoutManager(this));
        notificationRecycler.setHasFixedSize(true);
        notificationRecycler.setAdapter(new MoviesAdapter(this, notifications));

    }

    public void loadInterstitialAd() {
        // loadAd() below runs asynchronously, so isLoaded() stays false until that load finishes.
        interstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAd));

        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);


    }

    /**
     * interstitialAd is used without a null check, so loadInterstitialAd must run first. If isLoaded() is
     * false, a new instance is requested for a later call.
     */
    public void showInterstitialAd() {

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();

            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * initViews must run before loadNotifications, because loadNotifications uses progressLayout
     * at once and again in its callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        initViews();
        loadNotifications();
        loadAdView();
        loadInterstitialAd();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home finishes the activity, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * onResume also runs right after onCreate, so the first call meets the ad that was just
     * requested. If that ad is not loaded yet, it is replaced by a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showInterstitialAd();
    }

    public void loadAdView() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void initViews() {
        progressLayout = findViewById(R.id.progressBarRL);
        notificationRecycler = findViewById(R.id.notificationRecyclerView);
    }

    /**
     * The overlay is hidden only inside the callback. AppState makes no request when offline, so
     * then the overlay stays visible.
     */
    public void loadNotifications() {
        progressLayout.setVisibility(View.VISIBLE);
        AppState.getInstance().fetchNotifications("notifications", getApplicationContext(), new NotificationListener() {
            @Override
            public void onNotificationsLoaded(NotificationList notifications) {
                if (notifications == null) {
                    progressLayout.setVisibility(View.GONE);
                    return;
                }
                displayNotifications(notifications.getNotifications());
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
