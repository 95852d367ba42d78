/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
 * the app calls. It serves no ad: nothing is ever loaded and no request is filled.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
