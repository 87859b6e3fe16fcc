/*
 * Search bar layout whose background is filled with the theme's search bar colour, with a 2-pixel
 * border in the search bar border colour and 4-pixel rounded corners.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talvinia.comicsd.loader.Theme;

public class UCSearchBar extends LinearLayout  {

    public UCSearchBar(Context context) {
        super(context);
        applyBackground();
    }

    public UCSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBackground();
    }

    public UCSearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBackground();
    }

    private void applyBackground(){
        GradientDrawable gd = new GradientDrawable();
        // Colours are taken once at construction, so a later theme change does not recolour an
        // existing bar.
        gd.setColor(Theme.get().searchBarColor);
        gd.setStroke(2, Theme.get().searchBarBorderColor);
        gd.setCornerRadius(4);

        this.setBackground(gd);
    }
}
