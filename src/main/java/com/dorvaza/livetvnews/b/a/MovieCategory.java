/*
 * A titled group of movies, which ActorsAdapter shows as one row.
 */
package com.dorvaza.livetvnews.b.a;

import java.util.ArrayList;

public class MovieCategory {
    private String title;
    private ArrayList<Movie> movies;

    public String getTitle() {
        return title;
    }

    public ArrayList<Movie> getMovies() {
        return movies;
    }
}
