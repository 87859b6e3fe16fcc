/*
 * Converts dp to pixels using the screen density, which is read from the application's resources
 * on first use and cached in density.
 */
package com.talvinia.comicsd.util;

import com.talvinia.comicsd.App;

public final class DensityUtil {
    public static float density = 0;

    public static int dpToPx(float dpValue) {
        // A density of 0 means it has not been read yet. Adding 0.5 before truncating rounds to
        // the nearest pixel: at density 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, so 21px.
        if (0 == density) {
            density = App.getInstance().getResources().getDisplayMetrics().density;
        }
        return (int) (dpValue * density + 0.5f);
    }
}
