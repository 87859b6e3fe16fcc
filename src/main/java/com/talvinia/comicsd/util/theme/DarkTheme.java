/*
 * Dark colour set: the constructor fills the inherited Theme colour fields with fixed values. It
 * uses #RRGGBB for opaque colours and #AARRGGBB where alpha is given, such as overlay, shadow and
 * dialogBackground. HubTileAdapter and ShapeUtil read stroke, iconTint and background by these
 * names from AppSettings.getCurrent().
 */
package com.talvinia.comicsd.util.theme;

import android.graphics.Color;

public final class DarkTheme extends Theme {
    public DarkTheme() {
        background = Color.parseColor("#111111");

        textPrimary   = Color.parseColor("#ffffff");
        textSecondary = Color.parseColor("#aaaaaa");
        textHint      = Color.parseColor("#aaaaaa");
        stroke        = Color.parseColor("#444444");
        iconTint      = Color.parseColor("#888888");
        accentText    = Color.parseColor("#ffffff");
        divider       = Color.parseColor("#505050");
        disabledText  = Color.parseColor("#aaaaaa");

        overlay       = Color.parseColor("#ee888888");
        overlayLight  = Color.parseColor("#eebbbbbb");
        shadow        = Color.parseColor("#aaaaaaaa");
        shadowLight   = Color.parseColor("#aacccccc");

        dialogBackground = Color.parseColor("#88222222");
        panel         = Color.parseColor("#333333");

        onAccent      = Color.parseColor("#ffffff");
        tabInactive   = Color.parseColor("#666666");

        selectedItem  = Color.parseColor("#444444");
    }
}
