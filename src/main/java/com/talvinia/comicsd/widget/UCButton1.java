/*
 * Button that paints a filled oval over its whole area, then its background, then its label.
 * Repainting on every drawable-state change makes a press switch the oval between the current
 * theme's main colour and the global theme main colour.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

import com.talvinia.comicsd.loader.Theme;

public class UCButton1 extends Button
{
    /**
     * Public slot for callers; nothing in this class reads it.
     */
    public int index;

    public UCButton1(Context context) {
        super(context);
    }

    public UCButton1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UCButton1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Without this redraw, the oval would keep its old colour after a press or release.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval spans the whole view.
        int width = this.getWidth();
        int height = this.getHeight();

        // A new Paint is made on every draw, and colours are read from Theme each time, so theme
        // changes show on the next repaint.
        Paint paint = new Paint();

        if(isPressed()){
            paint.setColor(Theme.get().current().mainColor);
        }else {
            paint.setColor(Theme.get().mainColor);
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true); // 设置画笔的锯齿效果

        RectF oval = new RectF(0, 0, width, height);
        canvas.drawOval(oval, paint);

        // The background is drawn by hand over the oval, so the button needs a non-null
        // background.
        this.getBackground().draw(canvas);
        // The label goes last, over the shape and the background.
        super.onDraw(canvas);
    }
}
