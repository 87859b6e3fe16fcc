package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

import com.talvinia.comicsd.loader.Theme;

/**
 * Like UCButton1 but draws a rounded rectangle with a corner radius of a third of the width.
 */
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
        int h = this.getWidth();
        int w = this.getHeight();

        Paint p2 = new Paint();

        if(isPressed()){
            p2.setColor(Theme.get().current().mainColor);
        }else {
            p2.setColor(Theme.get().mainColor);
        }

        p2.setStyle(Paint.Style.FILL);
        p2.setAntiAlias(true); // 设置画笔的锯齿效果

        RectF oval = new RectF(0, 0, h, w);
        //般卵圆

        canvas.drawRoundRect(oval, h/3, h/3, p2);

        this.getBackground().draw(canvas);
        // The label goes last, over the shape and the background.
        super.onDraw(canvas);
    }
}
