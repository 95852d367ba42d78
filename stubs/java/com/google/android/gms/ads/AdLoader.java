/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
 * the app calls. It serves no ad: nothing is ever loaded and no request is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    /** No fill: the native-ad listener is never called. */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {

        public Builder(Context context, String adUnitId) {
        }

        /**
         * Here the listener is dropped, whereas the SDK's builder keeps it and calls it when a
         * native ad loads.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
