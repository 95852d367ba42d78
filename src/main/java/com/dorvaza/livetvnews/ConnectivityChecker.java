/*
 * Static helper that tells whether the device has a connected active network, plus a shared list
 * scroll position.
 */
package com.dorvaza.livetvnews;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChecker {

    /**
     * The first visible row of the player's list, kept across player instances.
     */
    public static int scrollPosition = 0;

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null, which is reported as not connected.
        return network != null && network.isConnected();
    }
}
