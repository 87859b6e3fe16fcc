/*
 * Copies colours into one flat object for the widgets: main, back and sub come from the saved
 * ThemeColors, and the rest come from the dark or light palette. Each get builds a fresh copy, so
 * a theme change shows in the next object fetched, not in one already held. current, getCurrent
 * and instance all just call get.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.model.ThemeColors;

/**
 * The colours the widgets draw with, taken from the current theme colours and palette when asked.
 */
public final class Theme {
    public int mainColor;
    public int backColor;
    public int subColor;
    public int barColor;
    public int barBorderColor;
    public int searchBarColor;
    public int searchBarBorderColor;
    public int dotColor;
    public int titleColor;
    public int textColor;
    public int textColorSecondary;
    public int backgroundColor;
    public int blockNormalColor;
    public int blockPressedColor;
    public int selectedTextColor;

    private Theme() {
        ThemeColors colors = AppSettings.getColors();
        // Named in full because this class is also called Theme.
        com.talvinia.comicsd.util.theme.Theme palette = AppSettings.getCurrent();
        mainColor = colors.mainColor;
        backColor = colors.backColor;
        subColor = colors.subColor;
        barColor = palette.panel;
        barBorderColor = palette.divider;
        searchBarColor = palette.background;
        searchBarBorderColor = palette.stroke;
        dotColor = palette.iconTint;
        // Several fields share a source: titleColor equals mainColor, searchBarColor and
        // backgroundColor both take background, barColor and blockNormalColor both take panel, and
        // searchBarBorderColor and blockPressedColor both take stroke.
        titleColor = colors.mainColor;
        textColor = palette.textPrimary;
        textColorSecondary = palette.disabledText;
        backgroundColor = palette.background;
        blockNormalColor = palette.panel;
        blockPressedColor = palette.stroke;
        selectedTextColor = palette.selectedItem;
    }

    public static Theme get() {
        return new Theme();
    }

    public static Theme current() {
        return get();
    }

    public static Theme getCurrent() {
        return get();
    }

    public static Theme instance() {
        return get();
    }

    public Theme defaults() {
        return this;
    }

    public static ThemeColors getColors() {
        return AppSettings.getColors();
    }
}
