/*
 * Holds app-wide state in one lazily created instance: lists, selected items, flags and strings
 * that screens store and read back through plain setters and getters. It also wraps three sheet
 * requests made through ApiClient.sheetService(). Each request checks connectivity first, enqueues
 * the call asynchronously, and hands the parsed list, or null, to a listener the caller supplies.
 * No method here reads the stored fields itself, so what they mean depends only on the callers
 * that set them.
 */
package com.dorvaza.livetvnews;

import android.content.Context;
import android.util.Log;

import com.dorvaza.livetvnews.c.LiveNewsListener;
import com.dorvaza.livetvnews.c.NewspaperListener;
import com.dorvaza.livetvnews.c.NotificationListener;
import com.dorvaza.livetvnews.b.LiveChannel;
import com.dorvaza.livetvnews.b.LiveNewsList;
import com.dorvaza.livetvnews.b.Newspaper;
import com.dorvaza.livetvnews.b.NewspaperList;
import com.dorvaza.livetvnews.b.NotificationList;
import com.dorvaza.livetvnews.b.a.Movie;
import com.dorvaza.livetvnews.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class AppState {

    /**
     * The setter stores the caller's list reference as is, so later changes the caller makes to
     * that list show through getNewsList(); movieList below works the same way.
     */
    private ArrayList<LiveChannel> newsList;
    private ArrayList<Movie> movieList;
    /**
     * Each selected item stays null until its setter is called, and it keeps the last value
     * passed, since nothing here clears it.
     */
    private LiveChannel selectedNews;
    private Movie selectedMovie;
    private Newspaper selectedNewspaper;
    private String videoUrl;
    private String subcategory;


    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Together with loading, this flag is only written and read through its setter and getter, and
     * nothing in this class changes it.
     */
    private boolean ready;

    public String getCategory() {
        return category;
    }

    private String category;
    private boolean loading;

    /**
     * Shared by every getInstance() caller, so a value set on one screen is seen on any other
     * screen that reads it.
     */
    private static AppState instance;

    /**
     * The first call creates the object; every later call returns that same object.
     */
    public static AppState getInstance() {
        if (instance == null) {


            instance = new AppState();
        }

        return instance;
    }


    /**
     * When offline, this returns without a request and never calls the listener. An error answer
     * or a failed request reaches the listener as null.
     */
    public void fetchNewspapers(Context context, final NewspaperListener listener)
    {
        if(ConnectivityChecker.isConnected(context))
        {
            // The sheet name is fixed here, while fetchChannel and fetchNotifications take theirs
            // from the caller.
            ApiClient.sheetService().fetchNewspaperRows("newspapers").enqueue(new Callback<NewspaperList>() {
                @Override
                public void onResponse(Call<NewspaperList> call, Response<NewspaperList> response) {
                    Log.d("TAG", "onResponse: ");

                    // An answer that is not successful has no parsed body, so the listener
                    // receives null, just as in onFailure.
                    listener.onNewspapersLoaded(response.body());
                }

                @Override
                public void onFailure(Call<NewspaperList> call, Throwable t) {
                    Log.d("TAG", "onResponse: Fail ");
                    listener.onNewspapersLoaded(null);
                }
            });
        }

    }



    public void setSelectedMovie(Movie movie) {
        selectedMovie = movie;
    }


    public void setSelectedNews(LiveChannel news) {
        selectedNews = news;
    }

    public void setSelectedNewspaper(Newspaper newspaper) {
        selectedNewspaper = newspaper;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Same rules as fetchNewspapers: nothing happens when offline, and the listener gets null on
     * failure.
     */
    public void fetchChannel(String sheet, Context context, final LiveNewsListener listener) {
        if (ConnectivityChecker.isConnected(context)) {
            // The request only starts when enqueue() is called; this method returns before any
            // answer arrives.
            ApiClient.sheetService().fetchLiveNewsRows(sheet)
                    .enqueue(new Callback<LiveNewsList>() {
                        @Override
                        public void onResponse(Call<LiveNewsList> call, Response<LiveNewsList> response) {

                            Log.d("TAG", "onResponse: ");

                            listener.onLiveNewsLoaded(response.body());
                        }

                        @Override
                        public void onFailure(Call<LiveNewsList> call, Throwable t) {
                            Log.d("TAG", "onResponse: Fail ");
                            listener.onLiveNewsLoaded(null);
                        }
                    });
        }

    }

    /**
     * Same rules as fetchNewspapers.
     */
    public void fetchNotifications(String sheet, Context context, final NotificationListener listener)
    {
        if(ConnectivityChecker.isConnected(context))
        {
            // fetchNotifications runs the same pattern as the other two fetch methods, but with
            // the notification rows type and listener.
            ApiClient.sheetService().fetchNotificationRows(sheet).enqueue(new Callback<NotificationList>() {
                @Override
                public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
                    Log.d("TAG", "onResponse: ");

                    listener.onNotificationsLoaded(response.body());
                }

                @Override
                public void onFailure(Call<NotificationList> call, Throwable t) {
                    Log.d("TAG", "onResponse: Fail ");
                    listener.onNotificationsLoaded(null);
                }
            });
        }

    }



    // Setters



    public void setNewsList(ArrayList<LiveChannel> liveChannels) {
        this.newsList = liveChannels;
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    public void setCategory(String category) {
        this.category = category;
    }

    public void setMovieList(ArrayList<Movie> movies) {
        this.movieList = movies;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }


    public boolean isLoading() {
        return loading;
    }


    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }
    public String getSubcategory() {
        return subcategory;
    }
    public boolean isReady() {
        return ready;
    }

    public ArrayList<LiveChannel> getNewsList() {
        return this.newsList;
    }


    public LiveChannel getSelectedNews() {
        return selectedNews;
    }


    public ArrayList<Movie> getMovieList() {
        return movieList;
    }


    public Movie getSelectedMovie() {
        return selectedMovie;
    }


    public Newspaper getSelectedNewspaper() {
        return selectedNewspaper;
    }


}
