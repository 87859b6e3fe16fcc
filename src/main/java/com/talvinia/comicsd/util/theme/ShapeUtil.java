/*
 * Helpers that shape view backgrounds with GradientDrawable, either with radii per corner or as a
 * rounded, padded background in the current theme's background colour. dp values go through a
 * private dpToPx that uses the static density, which must be set first; while it is 0, every size
 * comes out as 0.
 */
package com.talvinia.comicsd.util.theme;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.talvinia.comicsd.loader.AppSettings;

public final class ShapeUtil {
    public static float density = 0;

    private static int dpToPx(float dpValue) {
        return (int) (dpValue * density + 0.5f);
    }

    public static void applyCorners(GradientDrawable gd,
                                    float topLeft, float topRight,
                                    float bottomRight, float bottomLeft) {
        // setCornerRadii takes eight values, an x/y radius pair for each corner clockwise from
        // top-left. Passing each value twice keeps every corner circular.
        gd.setCornerRadii(new float[] {
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        });
    }

    public static void applyRoundedBackground(View target) {
        // At density 2.0 this gives 40px horizontal and 20px vertical padding and an 80px corner
        // radius.
        final int spaceX = dpToPx(20);
        final int spaceY = dpToPx(10);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(AppSettings.getCurrent().background);
        bg.setCornerRadius(dpToPx(40));

        target.setPadding(spaceX, spaceY,spaceX, spaceY);
        target.setBackground(bg);
    }
}
