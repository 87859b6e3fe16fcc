/*
 * Button drawn like the oval button, but with a filled rounded rectangle whose corner radius is a
 * third of the width. A redraw on each state change switches the fill between the current theme's
 * and the global theme's main colour.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

import com.talvinia.comicsd.loader.Theme;

public class UCButton2 extends Button
{
   public UCButton2(Context context)
    {
        super(context);
    }

    public UCButton2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UCButton2(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = this.getWidth();
        int height = this.getHeight();

        Paint paint = new Paint();

        if(isPressed()){
            paint.setColor(Theme.get().current().mainColor);
        }else {
            paint.setColor(Theme.get().mainColor);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true); // 设置画笔的锯齿效果

        RectF oval = new RectF(0, 0, width, height);
        //般卵圆

        canvas.drawRoundRect(oval, width/3, width/3, paint);

        // The background is painted over the shape by hand, so it must not be null.
        this.getBackground().draw(canvas);
        // The label goes last, over the shape and the background.
        super.onDraw(canvas);
    }
}
