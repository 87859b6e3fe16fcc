/*
 * Inflates a layout without a parent and casts the result, unchecked, to whatever type the caller
 * expects.
 */
package com.talvinia.comicsd.controller;

import android.content.Context;
import android.view.LayoutInflater;

public final class ViewInflater {
    public static <T> T inflateLayout(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null root, no parent layout parameters are generated for the view. A wrong T
        // fails with ClassCastException at the caller.
        Object view = inflater.inflate(layoutId, null);
        return (T) view;
    }
}
