/*
 * Read-only entry for one paper; the tests show that a missing image URL reads as null.
 */
package com.dorvaza.livetvnews.b;

public class Newspaper {
    private String title;
    private String imageUrl;
    private String siteUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }
}
