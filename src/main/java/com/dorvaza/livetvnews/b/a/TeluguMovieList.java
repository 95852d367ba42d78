/*
 * The list is returned as held, so callers share it and can change it.
 */
package com.dorvaza.livetvnews.b.a;

import java.util.ArrayList;

/**
 * The data root: the movie categories.
 */
public class TeluguMovieList {
    private ArrayList<MovieCategory> teluguMovies;

    public ArrayList<MovieCategory> getTeluguMovies() {
        return teluguMovies;
    }
}
