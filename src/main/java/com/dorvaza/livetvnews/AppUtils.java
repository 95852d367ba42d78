/*
 * Static flags shared across all screens for the whole process; nothing here resets them.
 */
package com.dorvaza.livetvnews;

public class AppUtils {

    /**
     * Set by the players once a video plays, unless suppressVideoStarted is set.
     */
    public static boolean videoStarted = false;
    public static boolean suppressVideoStarted = false;
}
