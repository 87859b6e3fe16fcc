/*
 * Colour schemes for the app, each a set of ARGB ints parsed from hex strings. getDefault lazily
 * creates scheme 0 once. getAll lazily builds ten schemes whose list position equals their id,
 * starting with that same default instance. In every scheme, backColor and tintColor are mainColor
 * and subColor with an alpha byte of 99 in front; for example, #99DC2324 pairs with #DC2324.
 */
package com.talvinia.comicsd.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public final class ThemeColors extends BaseModel
{
    public int id;
    public int backColor;
    public int tintColor;
    public int mainColor;
    public int subColor;
    public int accentColor;

    /**
     * Private, so the only schemes that exist are those created in this class.
     */
    private ThemeColors(
            int id,
            String backColor,
            String tintColor,
            String mainColor,
            String subColor,
            String accentColor)
    {
        this.id = id;
        // Color.parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException on
        // anything else, so a bad literal fails when the scheme is first built.
        this.backColor = Color.parseColor(backColor);
        this.tintColor = Color.parseColor(tintColor);
        this.mainColor = Color.parseColor(mainColor);
        this.subColor = Color.parseColor(subColor);

        // A null accent falls back to mainColor. Only scheme 9 passes an accent of its own, so it
        // is the only scheme whose accent differs from its main colour.
        if (accentColor == null) {
            this.accentColor = this.mainColor;
        } else {
            this.accentColor = Color.parseColor(accentColor);
        }
    }

    /**
     * Cached default, the same object that sits at index 0 of the list from getAll.
     */
    static ThemeColors instance = null;

    public static ThemeColors getDefault() {
        if (instance == null) {
            instance = new ThemeColors(0,
                    "#99DC2324",
                    "#9900CCFF",
                    "#DC2324",
                    "#00CCFF",
                    null);
        }

        return instance;
    }

    static List all = null;

    /**
     * The list is built on the first call and the same instance is returned afterwards, so any
     * change a caller makes to it is seen by every later caller.
     */
    public static List getAll() {
        if (all == null) {
            all = new ArrayList<>();
            all.add(getDefault());

            all.add(new ThemeColors(1,
                    "#991E88A8",
                    "#99F75C2F",
                    "#1E88A8",
                    "#F75C2F",
                    null));
            /*
            #ff005CAF
            #ff78C2C4
            0  92  175
            120 194 196
             */
            all.add(new ThemeColors(2,
                    "#99005CAF",
                    "#9978C2C4",
                    "#005CAF",
                    "#78C2C4",
                    null));

            all.add(new ThemeColors(3,
                    "#99622954",
                    "#99F9BF45",
                    "#622954",
                    "#F9BF45",
                    null));
            /*
            #ffCB4042
            #ff113285
            203 64  66
            17  50  133
             */
            all.add(new ThemeColors(4,
                    "#99CB4042",
                    "#99113285",
                    "#CB4042",
                    "#113285",
                    null));
            /*
            #ffB5495B
            #ff2D6D4B
            181 73  91
            45  109 75
             */
            all.add(new ThemeColors(5,
                    "#99B5495B",
                    "#992D6D4B",
                    "#B5495B",
                    "#2D6D4B",
                    null));
            /*
            #ffB54434
            #ffF9BF45
            181 68  52
            249 191 69
             */
            all.add(new ThemeColors(6,
                    "#99B54434",
                    "#99F9BF45",
                    "#B54434",
                    "#F9BF45",
                    null));
            /*
            #ff6699AA
            #ff58B2DC
            102 153 170
            88  178 220
             */
            all.add(new ThemeColors(7,
                    "#996699AA",
                    "#9958B2DC",
                    "#6699AA",
                    "#58B2DC",
                    null));
            /*
            #ff42602D
            #ffED784A
            66  96  45
            237 120 74
             */
            all.add(new ThemeColors(8,
                    "#9942602D",
                    "#99ED784A",
                    "#42602D",
                    "#ED784A",
                    null));

            all.add(new ThemeColors(9,
                    "#99333333",
                    "#99aaaaaa",
                    "#111111",
                    "#888888",
                    "#DC2324"));
        }

        return all;
    }

}
