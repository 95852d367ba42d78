/*
 * Loads the root JSON of a movie catalog through a Retrofit service, caches it in the application
 * object and shows its categories in a vertical list. onCreate sets up the progress overlay,
 * starts the interstitial chain and checks connectivity. When connected it shows the overlay and
 * loads the catalog; otherwise it shows a no-internet dialog. Interstitials are shown on every
 * second call of showInterstitialAd, and a closed ad starts loading a new one.
 */
package com.dorvaza.livetvnews;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.dorvaza.livetvnews.b.a.MovieCategory;
import com.dorvaza.livetvnews.b.a.TeluguMovieList;
import com.dorvaza.livetvnews.d.ActorsAdapter;
import com.dorvaza.livetvnews.network.ApiClient;
import com.dorvaza.livetvnews.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ThirdActivity extends BaseActivity {
    InterstitialAd interstitialAd;
    /**
     * Starts false, so the first call, made from onCreate, skips the ad and only flips the flag.
     */
    boolean interstitialToggle = false;
    private ImageView navigationImage;
    private RelativeLayout progressLayout;
    private AlertDialog noInternetDialog;
    private RecyclerView moviesRecycler;
    /**
     * The listener's onAdClosed() calls this method again. That replaces interstitialAd with a new instance
     * that has its own listener, so the chain continues from the newest instance.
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
                loadInterstitialAd();
            }
        });
    }


    // Shows the interstitial only on every second call
    public void showInterstitialAd() {
        // Trace: the onCreate call sees false and sets it to true. The onResume that follows sees
        // true, shows the ad or reloads it, and sets it back to false. The next resume skips the
        // ad again.
        if (interstitialToggle) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadInterstitialAd();
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }
        interstitialToggle = !interstitialToggle;
    }

    /**
     * The navigation button's click handler is attached here, after a successful load, not in
     * onCreate.
     */
    public void displayMovies(ArrayList<MovieCategory> categories) {

        navigationImage = findViewById(R.id.navigationImageView);
        navigationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawer();
            }
        });

        moviesRecycler = findViewById(R.id.recyclerViewMovies);
        moviesRecycler.setHasFixedSize(true);
        moviesRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Each category becomes one row of ActorsAdapter.
        moviesRecycler.setAdapter(new ActorsAdapter(this,categories));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);


        progressLayout = findViewById(R.id.progressBarRL);
        // Swallows taps so views behind the progress overlay stay inactive
        progressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The ad chain starts before the network check, so ads load whether or not the catalog
        // request is made.
        loadInterstitialAd();
        showInterstitialAd();
        checkConnectionAndLoad();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showInterstitialAd();
        overridePendingTransition(0, 0);
    }

    public void checkConnectionAndLoad()
    {
        // Only a connected device shows the overlay and starts the request; otherwise only the
        // dialog appears.
        if (ConnectivityChecker.isConnected(this))
        {
            showProgress();
            loadMovies();
        }
        else
        {
            showNoInternetDialog();
        }
    }

    public void showNoInternetDialog()
    {
        // The dialog is built once and reused; on later calls it is dismissed first and then shown
        // again.
        if(noInternetDialog==null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet");
            // Back and outside taps cannot close it, so the user must choose Ok or Exit.
            builder.setCancelable(false);
            builder.setMessage("Internet error.Please connect to internet ?");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Opens the system settings screen. onResume does not run the connectivity
                    // check again, so coming back does not reload.
                    startActivity(new Intent(
                            Settings.ACTION_SETTINGS));
                }
            });
            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });

            noInternetDialog = builder.create();
        }
        else
        {
            noInternetDialog.dismiss();
        }
        noInternetDialog.show();
    }

    public void showProgress()
    {
        progressLayout.setVisibility(View.VISIBLE);
    }
    public void loadMovies()
    {
        // This method does not check connectivity itself; callers go through
        // checkConnectionAndLoad. A new service object is created on each call.
        ApiClient.firebaseRetrofit().create(ApiService.class).fetchRootJson()
                .enqueue(new Callback<TeluguMovieList>() {
                    @Override
                    public void onResponse(Call<TeluguMovieList> call, Response<TeluguMovieList> response) {

                        // The overlay is hidden first, so the error and no-body paths below need
                        // no step of their own.
                        progressLayout.setVisibility(View.GONE);
                        TeluguMovieList teluguMovieList = response.body();
                        // An error answer has no body: like a failure, it only hides the overlay.
                        if (teluguMovieList == null) {
                            return;
                        }
                        // The cast requires the application class to be LiveApplication, or it
                        // throws ClassCastException.
                        LiveApplication liveApplication = ((LiveApplication) getApplicationContext());
                        // The whole answer is cached before its movie categories are shown.
                        liveApplication.setCache(teluguMovieList);
                        displayMovies(teluguMovieList.getTeluguMovies());

                    }

                    @Override
                    public void onFailure(Call<TeluguMovieList> call, Throwable t) {

                        // A failed request only hides the overlay; no dialog or retry follows.
                        progressLayout.setVisibility(View.GONE);

                    }
                });
    }
}
