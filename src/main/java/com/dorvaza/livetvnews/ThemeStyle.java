/*
 * Holds text styling for a toolbar, title, subtitle and body, each with a font, size, color and
 * background, plus a divider background. All fields are private and read only through getters. The
 * nested Builder is the only way to set a value, and it sets only the divider.
 */
package com.dorvaza.livetvnews;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class ThemeStyle {
    private Typeface toolbarFont;
    private float toolbarSize;
    private int toolbarColor;
    private ColorDrawable toolbarBackground;

    private Typeface titleFont;
    private float titleSize;
    private int titleColor;
    private ColorDrawable titleBackground;

    private Typeface subtitleFont;
    private float subtitleSize;
    private int subtitleColor;
    private ColorDrawable subtitleBackground;

    private Typeface bodyFont;
    private float bodySize;
    private int bodyColor;
    private ColorDrawable bodyBackground;

    private ColorDrawable dividerBackground;

    public Typeface getToolbarFont() {
        return toolbarFont;
    }

    public float getToolbarSize() {
        return toolbarSize;
    }

    public int getToolbarColor() {
        return toolbarColor;
    }

    public ColorDrawable getToolbarBackground() {
        return toolbarBackground;
    }

    public Typeface getTitleFont() {
        return titleFont;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public ColorDrawable getTitleBackground() {
        return titleBackground;
    }

    public Typeface getSubtitleFont() {
        return subtitleFont;
    }

    public float getSubtitleSize() {
        return subtitleSize;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public ColorDrawable getSubtitleBackground() {
        return subtitleBackground;
    }

    public Typeface getBodyFont() {
        return bodyFont;
    }

    public float getBodySize() {
        return bodySize;
    }

    public int getBodyColor() {
        return bodyColor;
    }

    public ColorDrawable getBodyBackground() {
        return bodyBackground;
    }

    public ColorDrawable getDividerBackground() {
        return dividerBackground;
    }

    /**
     * Only the divider can be set, so a built style has null fonts and backgrounds and 0 sizes and
     * colors everywhere else.
     */
    public static class Builder {
        /**
         * One style object is made per Builder. build() returns that same object, so calling the
         * setter after build() changes a style already handed out, and two build() calls return
         * the same instance.
         */
        private ThemeStyle style = new ThemeStyle();

        public Builder setDividerBackground(ColorDrawable dividerBackground) {
            style.dividerBackground = dividerBackground;
            return this;
        }

        public ThemeStyle build() {
            return style;
        }
    }
}
