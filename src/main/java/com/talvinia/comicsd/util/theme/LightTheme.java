/*
 * Light counterpart of DarkTheme: the constructor assigns the same inherited colour fields with
 * values for a light background, such as background #f8f8f8 and primary text #000000. Eight-digit
 * values put alpha first, so shadow #66444444 carries alpha 66 before its RGB part. Each value is
 * parsed by Color.parseColor once per instance.
 */
package com.talvinia.comicsd.util.theme;

import android.graphics.Color;

public final class LightTheme extends Theme {
    public LightTheme() {
        background = Color.parseColor("#f8f8f8");

        textPrimary   = Color.parseColor("#000000");
        textSecondary = Color.parseColor("#e8e8e8");
        textHint      = Color.parseColor("#ffffff");
        stroke        = Color.parseColor("#e8e8e8");
        iconTint      = Color.parseColor("#a1a1a1");
        accentText    = Color.parseColor("#ffffff");
        divider       = Color.parseColor("#dadada");
        disabledText  = Color.parseColor("#666666");

        overlay       = Color.parseColor("#dddddddd");
        overlayLight  = Color.parseColor("#ddaaaaaa");
        shadow        = Color.parseColor("#66444444");
        shadowLight   = Color.parseColor("#66222222");

        dialogBackground = Color.parseColor("#aadddddd");
        panel         = Color.parseColor("#d8d8d8");

        onAccent      = Color.parseColor("#000000");
        tabInactive   = Color.parseColor("#cccccc");

        selectedItem  = Color.parseColor("#000000");
    }
}
