/*
 * Themed LinearLayout with a GradientDrawable background whose colour follows the pressed state.
 * applyAttributes reads colours, a shape type and corner radii from XML once, filling any gaps
 * from Theme. drawableStateChanged recolours on press, and onLayout sets the corner shape from the
 * measured size.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.talvinia.comicsd.AttrIds;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.util.theme.ShapeUtil;

public class UCBlock extends LinearLayout
{
    public UCBlock(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public UCBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public UCBlock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    /**
     * Fill shown while pressed. pressedColor is the fill shown while not pressed.
     */
    public int normalColor = 0;
    public int pressedColor = 0;
    int cornerTopLeft = 0;
    int cornerTopRight = 0;
    int cornerBottomRight = 0;
    int cornerBottomLeft = 0;
    /**
     * 1 gives the size-based shape in onLayout, 3 takes both colours from the theme, and any other
     * value uses the per-corner radii.
     */
    int shapeType = 0;
    int defaultCornerRadius = 10;
    GradientDrawable background = null;


    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by position: 0 shape type, 1 and 2 colours, 3 default radius, 4
            // to 7 the corners.
            TypedArray attributes = context.obtainStyledAttributes(attrs, AttrIds.UCBlock);

            shapeType = attributes.getInteger(0, 0);
            normalColor = attributes.getColor(1, normalColor);
            pressedColor = attributes.getColor(2, pressedColor);

            cornerTopLeft = attributes.getDimensionPixelSize(4, 0);
            cornerTopRight = attributes.getDimensionPixelSize(5, 0);
            cornerBottomRight = attributes.getDimensionPixelSize(6, 0);
            cornerBottomLeft = attributes.getDimensionPixelSize(7, 0);

            // Any corner left at 0 takes this value below. For example, a top-left of 0 with a
            // default of 8 becomes 8, so an explicit 0 corner cannot be kept.
            defaultCornerRadius = attributes.getDimensionPixelSize(3, 0);
            attributes.recycle();


            if (cornerTopLeft == 0) {
                cornerTopLeft = defaultCornerRadius;
            }

            if (cornerTopRight == 0) {
                cornerTopRight = defaultCornerRadius;
            }

            if (cornerBottomRight == 0) {
                cornerBottomRight = defaultCornerRadius;
            }

            if (cornerBottomLeft == 0) {
                cornerBottomLeft = defaultCornerRadius;
            }
        }

        // Theme colours override any colours given in XML for this shape type.
        if (shapeType == 3) {
            normalColor = Theme.get().current().mainColor;
            pressedColor = Theme.get().mainColor;
        }

        // 0 means unset, so a colour given in XML as fully transparent black is also replaced by
        // the theme colour.
        if (normalColor == 0) {
            normalColor = Theme.get().current().mainColor;
        }

        if (pressedColor == 0) {
            pressedColor = Theme.get().backColor;
        }

        if (background == null) {
            background = new GradientDrawable();
            // The background starts in the not-pressed colour.
            background.setColor(pressedColor);

        }

        setBackground(background);
    }

    public final void refreshState(){
        // Reapplies the fill for the current press state, for example after the colour fields
        // change; it does nothing before the background exists.
        if(background!=null)
            drawableStateChanged();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // The pressed state uses normalColor, and the resting state uses pressedColor.
        if(isPressed()){
            background.setColor(normalColor);
        }else{
            background.setColor(pressedColor);
        }

        invalidate();
    }

    @Override
    protected void onLayout (boolean changed, int l, int t, int r, int b){
        super.onLayout(changed, l, t, r, b);


        if(shapeType==1){//circle
            int actualWidth = this.getWidth();
            int actualHeight = this.getHeight();

            // For example, a 90×60 view gives radii 45×30 at top-right and bottom-left, and 51×34
            // at top-left and bottom-right, from 1.7×90/3 and 1.7×60/3.
            int radiusX = (int)(actualWidth / 2d);
            int radiusY = (int)(actualHeight / 2d);

            int largeRadiusX = (int)(1.7d * actualWidth / 3d);
            int largeRadiusY = (int)(1.7d * actualHeight / 3d);

            float[] radiiArray = new float[]
                    {largeRadiusX, largeRadiusY,//top-left
                            radiusX, radiusY,//top-right
                            largeRadiusX, largeRadiusY,//bottom-right
                            radiusX,radiusY//bottom-left
                    };

            this.background.setCornerRadii(radiiArray);
        }else{
            // Arguments are passed bottom-right, bottom-left, top-right, top-left, in the order
            // ShapeUtil.applyCorners takes them.
            ShapeUtil.applyCorners(this.background,cornerBottomRight,cornerBottomLeft,cornerTopRight,cornerTopLeft);
        }
    }

}
