/*
 * Reads and writes settings through Prefs under fixed keys, and builds from them the server
 * address and theme objects other classes use.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.model.ThemeColors;
import com.talvinia.comicsd.util.theme.DarkTheme;
import com.talvinia.comicsd.util.theme.LightTheme;
import com.talvinia.comicsd.util.theme.Theme;

import lib.core.util.Prefs;

/**
 * Saved app settings: the version last started, the colour theme and the palette, and the server
 * of the plug-in store and the community lists.
 */
public final class AppSettings {
    public static String getSavedVersion() {
        return Prefs.getString("savedVersion");
    }

    public static void setSavedVersion(String version) {
        Prefs.setString("savedVersion", version);
    }

    /** The colours of the saved theme id; an unknown id gives the default colours. */
    public static ThemeColors getColors() {
        ThemeColors colors = (ThemeColors) new IdMatcher(Prefs.getInt("themeId")).find(ThemeColors.getAll());
        return colors == null ? ThemeColors.getDefault() : colors;
    }

    /**
     * Builds a new palette object on every call: dark when isDarkTheme reads true, light
     * otherwise.
     */
    public static Theme getCurrent() {
        return Prefs.getBoolean("isDarkTheme") ? new DarkTheme() : new LightTheme();
    }

    /** The store and community server; the system property comicsd.server points it elsewhere. */
    public static String server() {
        // Read on each call, so a change to the property takes effect for the next url built.
        return System.getProperty("comicsd.server", "http://sites.example");
    }
}
