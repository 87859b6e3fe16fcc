/*
 * Text view styled as a header title, in the current theme's main colour at 36 dp.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.talvinia.comicsd.loader.Theme;

public class UCHeaderTitle extends TextView {
    public UCHeaderTitle(Context context) {
        super(context);
        applyStyle();
    }

    public UCHeaderTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyle();
    }

    public UCHeaderTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyle();
    }

    /**
     * Runs after XML attributes are applied, so layout XML cannot change this colour or size.
     */
    private void applyStyle(){
        this.setTextColor(Theme.get().current().mainColor);
        this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36);
    }
}
