/*
 * Bar layout whose background is filled with the theme's bar colour, with a 2-pixel border in the
 * bar border colour and 4-pixel rounded corners.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talvinia.comicsd.loader.Theme;

public class UCFooterBar extends LinearLayout {
    public UCFooterBar(Context context) {
        super(context);
        applyBackground();
    }

    public UCFooterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    public UCFooterBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBackground();
    }

    private void applyBackground(){
        GradientDrawable gd = new GradientDrawable();
        // Colours are read once at construction, so a theme change shows only on bars created
        // afterwards.
        gd.setColor(Theme.get().barColor);
        gd.setStroke(2, Theme.get().barBorderColor);
        gd.setCornerRadius(4);

        this.setBackground(gd);
    }
}
