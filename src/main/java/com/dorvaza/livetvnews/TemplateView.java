/*
 * A minimal vertical layout for a native ad, built in the constructor so it can also be inflated
 * from XML. setStyles and setNativeAd may be called in either order, since each touches only its
 * own child view.
 */
package com.dorvaza.livetvnews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native-ad template: the ad's headline above a divider that takes the style's background.
 */
public class TemplateView extends LinearLayout {
    private TextView headline;
    private View divider;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        divider = new View(context);
        addView(headline);
        // The divider fills the width at a fixed height of 2 pixels.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 2));
    }

    public void setStyles(ThemeStyle styles) {
        divider.setBackground(styles.getDividerBackground());
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
