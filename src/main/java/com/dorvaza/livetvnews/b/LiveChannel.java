/*
 * Read-only row: the class has no setters and no constructor arguments, so its fields are filled
 * from outside, and any left unfilled stay null.
 */
package com.dorvaza.livetvnews.b;

/**
 * One row of a channel sheet: the live news cards, the thumbnail strip and the notifications.
 */
public class LiveChannel {
    private String liveTvName;
    private String title;
    private String imageUrl;
    private String videoUrl;
    private String videoId;

    public String getLiveTvName() {
        return liveTvName;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoId() {
        return videoId;
    }
}
