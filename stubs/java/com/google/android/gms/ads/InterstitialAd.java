/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
 * the app calls. It serves no ad: nothing is ever loaded and no request is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is ever shown, so the listener is never told of a close. */
    public void setAdListener(AdListener adListener) {
    }

    /** No fill: the request is dropped. */
    public void loadAd(AdRequest request) {
    }

    /**
     * This is always false here, whereas the SDK answers true once an ad has loaded.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
