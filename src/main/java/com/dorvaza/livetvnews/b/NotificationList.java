/*
 * Notification rows reuse LiveChannel, so each notification carries the same fields as a channel.
 */
package com.dorvaza.livetvnews.b;

import java.util.ArrayList;

/**
 * The rows of the "notifications" sheet.
 */
public class NotificationList {
    private ArrayList<LiveChannel> notifications;

    public ArrayList<LiveChannel> getNotifications() {
        return notifications;
    }
}
