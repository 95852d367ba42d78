/*
 * Callback for one live news fetch; MainActivity treats a null argument as failure.
 */
package com.dorvaza.livetvnews.c;

import com.dorvaza.livetvnews.b.LiveNewsList;

public interface LiveNewsListener {
    void onLiveNewsLoaded(LiveNewsList liveNewsList);
}
