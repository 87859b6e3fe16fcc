/*
 * Image view whose drawing is clipped to a rounded rectangle. draw paints a white rounded
 * rectangle into an offscreen layer, then draws the image into a second layer composited with
 * SRC_IN, so only pixels over the white shape remain. bounds tracks the view size from onLayout,
 * and the radius starts at 6 dp.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private float cornerRadius = 6f;

    /**
     * Empty until the first layout, so drawing before then produces nothing visible.
     */
    private final RectF bounds = new RectF();

    private final Paint maskPaint = new Paint();
    private final Paint fillPaint = new Paint();

    public RoundImageView(Context context) {
        super(context);
        initPaints();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void initPaints() {
        maskPaint.setAntiAlias(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);

        float density= getResources().getDisplayMetrics().density;
        // Converts the 6 dp default to pixels; at density 2 it becomes 12. setCornerRadius takes
        // pixels and does no such scaling.
        cornerRadius =cornerRadius * density;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.saveLayer(bounds, fillPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        // The second layer is merged with SRC_IN on restore, keeping the image only where the
        // white rounded rectangle was drawn.
        canvas.saveLayer(bounds, maskPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        // Restores run in reverse order: the image layer first, then the mask layer onto the
        // canvas.
        canvas.restore();
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth(), h = getHeight();
        bounds.set(0, 0, w, h);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        this.invalidate();
    }
}
