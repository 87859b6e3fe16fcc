/*
 * Toggle view that inflates the uc_switch layout into itself. It draws a pill-shaped background
 * that takes the theme main colour when checked and the bar colour when not, with a centred dot
 * whose colour also follows the checked state. Sizes come from onLayout, colours from Theme at
 * construction, and setIsChecked changes the state and repaints.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.util.theme.ShapeUtil;

public class UCRadio extends LinearLayout {
    int activeColor = 0;
    int backgroundColor = 0;
    int activeDotColor = 0;
    int inactiveDotColor = 0;
    GradientDrawable background = null;
    RelativeLayout mainLayout = null;

    /**
     * These size fields are 0 until the first layout, so a draw before then gives an empty dot.
     */
    int dotSize = 0;
    int dotTop = 0;
    boolean checked;
    int width;
    int height;

    public UCRadio(Context context) {
        super(context);
        init(context);
    }

    public UCRadio(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UCRadio(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uc_switch, this);


        mainLayout = (RelativeLayout) findViewById(R.id.main);

        activeColor = Theme.get().current().mainColor;
        backgroundColor = Theme.get().barColor;
        activeDotColor = Theme.get().current().backColor;
        inactiveDotColor = Theme.get().dotColor;

        if (background == null) {
            background = new GradientDrawable();
            background.setColor(backgroundColor);
        }

        this.setBackground(background);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true); // 设置画笔的锯齿效果

        if (checked) {
            paint.setColor(activeDotColor);
        } else {
            paint.setColor(inactiveDotColor);
        }

        // For example, width 100 and height 50 give dotSize 20, dotTop 15 and left 40, so the dot
        // is centred both ways.
        int left = (width - dotSize) / 2;

        RectF oval = new RectF(left, dotTop, left + dotSize, dotTop + dotSize);

        canvas.drawOval(oval, paint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        width = this.getWidth();
        height = this.getHeight();
        // Half the height, so a 50-pixel-high view gets 25-pixel corners and rounded ends.
        int radius = (int) (height / 2d);

        dotSize = (int) (height * 2.0 / 5.0);
        dotTop = (height - dotSize) / 2;

        ShapeUtil.applyCorners(background, radius, radius, radius, radius);
    }

    public void setIsChecked(boolean value) {
        // Setting the same value again does no work and no redraw.
        if (this.checked != value) {
            this.checked = value;

            if (background != null) {
                if (checked) {
                    background.setColor(activeColor);
                } else {
                    background.setColor(backgroundColor);
                }

                // onDraw reads checked, so this redraw also switches the dot colour.
                invalidate();
            }
        }
    }
}
