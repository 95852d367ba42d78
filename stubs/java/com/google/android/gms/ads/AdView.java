/*
 * Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: only the members that
 * the app calls. It serves no ad: nothing is ever loaded and no request is filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner: it stays empty. */
public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored, whereas the SDK's banner would fetch and show an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
