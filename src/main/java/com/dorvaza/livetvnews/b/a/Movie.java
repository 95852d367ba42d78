/*
 * One playable movie: its display title, poster URL and the video id that is passed on to the
 * player.
 */
package com.dorvaza.livetvnews.b.a;

public class Movie {
    private String title;
    private String imageUrl;
    private String videoId;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoId() {
        return videoId;
    }
}
