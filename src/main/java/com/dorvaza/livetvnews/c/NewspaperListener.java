/*
 * Callback for the newspapers fetch; the tests show it never fires offline.
 */
package com.dorvaza.livetvnews.c;

import com.dorvaza.livetvnews.b.NewspaperList;

public interface NewspaperListener {
    void onNewspapersLoaded(NewspaperList newspapers);
}
