/*
 * Application-wide holder for the last fetched movie categories; it lives as long as the process
 * and starts out null.
 */
package com.dorvaza.livetvnews;

import android.app.Application;

import com.dorvaza.livetvnews.b.a.TeluguMovieList;

/**
 * Keeps the movie categories that ThirdActivity fetched for MoviesListScrollingActivity.
 */
public class LiveApplication extends Application {
    private TeluguMovieList cache;

    public TeluguMovieList getCache() {
        return cache;
    }

    public void setCache(TeluguMovieList cache) {
        this.cache = cache;
    }
}
