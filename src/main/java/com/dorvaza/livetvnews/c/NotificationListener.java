/*
 * Callback for a notifications fetch; per the tests, it is not invoked offline.
 */
package com.dorvaza.livetvnews.c;

import com.dorvaza.livetvnews.b.NotificationList;

public interface NotificationListener {
    void onNotificationsLoaded(NotificationList notifications);
}
