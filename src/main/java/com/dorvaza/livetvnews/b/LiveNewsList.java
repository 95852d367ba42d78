/*
 * Holds the list as received; the getter returns that same mutable list, not a copy.
 */
package com.dorvaza.livetvnews.b;

import java.util.ArrayList;

/**
 * The rows of the "livenews" sheet, the main screen's channels.
 */
public class LiveNewsList {
    private ArrayList<LiveChannel> livenews;

    public ArrayList<LiveChannel> getLiveNews() {
        return livenews;
    }
}
