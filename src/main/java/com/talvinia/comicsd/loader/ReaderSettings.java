/*
 * Reads reader display options from shared Prefs. Vertical mode means the stored orientation is 0,
 * and 1 is the default.
 */
package com.talvinia.comicsd.loader;

import lib.core.util.Prefs;

public final class ReaderSettings {
    public static Boolean isVerticalMode() {
        return Prefs.preferences.getInt("orientation", 1) == 0;
    }

    public static Boolean isVerticalRightToLeft() {
        return Prefs.getBoolean("isVerticalRightToLeft");
    }

    public static Boolean isHeightFullScreen() {
        return Prefs.getBoolean("isHeightFullScreen");
    }
}
