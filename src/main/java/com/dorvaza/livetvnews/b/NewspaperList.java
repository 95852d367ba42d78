/*
 * A wrapper that returns its own mutable list to callers, not a copy.
 */
package com.dorvaza.livetvnews.b;

import java.util.ArrayList;

/**
 * The rows of the "newspapers" sheet.
 */
public class NewspaperList {
    private ArrayList<Newspaper> newspapers;

    public ArrayList<Newspaper> getNewspapers() {
        return newspapers;
    }
}
