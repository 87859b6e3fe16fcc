/*
 * Abstract with no methods, so every instance is a subclass. loader.Theme copies eight of these
 * fields, such as panel, stroke and background, into its own.
 */
package com.talvinia.comicsd.util.theme;

/**
 * A palette of plain colours; DarkTheme and LightTheme fill it.
 */
public abstract class Theme {
    public int background;
    public int textPrimary;
    public int textSecondary;
    public int textHint;
    public int stroke;
    public int iconTint;
    public int accentText;
    public int divider;
    public int disabledText;
    public int overlay;
    public int overlayLight;
    public int shadow;
    public int shadowLight;
    public int dialogBackground;
    public int panel;
    public int onAccent;
    public int tabInactive;
    public int selectedItem;
}
