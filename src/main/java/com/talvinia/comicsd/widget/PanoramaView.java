/*
 * Horizontal pager: items go into the scroll view's first child LinearLayout, each sized as a
 * fraction of the screen width. On finger lift it compares the drag with the current page's scroll
 * position and either turns one page forward or back or snaps back. Turns, and a forward swipe on
 * the last page, are reported through pageListener.onLoaded. scrollOffset and currentIndex carry
 * the page state between touches, and clear resets both.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import lib.core.callback.PageChangeListener;

public class PanoramaView extends HorizontalScrollView {
    /**
     * Drag distance in pixels that must be passed on release to turn a page; a drag of 100 or less
     * snaps back.
     */
    private int swipeThreshold = 100;

    /**
     * Scroll x of the current page's left edge, moved by one itemWidth on each page turn.
     */
    private int scrollOffset;

    /**
     * Page step, set by the first addItem after construction or clear; later items with other
     * scales do not change it.
     */
    private int itemWidth;
    private int currentIndex;
    private int itemCount;

    private int screenWidth;
    private int screenHeight;

    public PageChangeListener pageListener;

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    private LinearLayout container;
    /**
     * Set on the first addItem. Children inflated from XML are added only after the constructor
     * runs, so the container cannot be looked up there.
     */
    private boolean attached;

    public final void clear(){
        // Does nothing when no item was added, which also keeps a never-looked-up container from
        // being touched.
        if (itemCount>0){
            container.removeAllViews();
            itemCount = 0;
            // Paging starts over from the first item, whose width sets the new step.
            currentIndex = 0;
            scrollOffset = 0;
            itemWidth = 0;
            scrollTo(0, 0);
        }
    }

    public final void addItem(View item,float scale){
        if(!attached){
            container =(LinearLayout) this.getChildAt(0);
            attached = true;
        }

        // For example, screenWidth 1080 and scale 0.5 give a 540-pixel-wide item that fills the
        // container's height.
        int width = (int) (screenWidth* scale);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        container.addView(item, param);
        itemCount +=1;

        if(itemWidth==0) {
            itemWidth = (int) (screenWidth * scale);
        }
    }


    public int getItemCount(){
        return itemCount;
    }

    /**
     * offsetX is relative to the current page: 0 snaps back, and plus or minus itemWidth moves one
     * page.
     */
    private void scrollToPage(int offsetX) {

        int scrollX = scrollOffset + offsetX;
        smoothScrollTo(scrollX, 0);

    }

    /**
     * Drag from the current page. With scrollOffset 1080 and getScrollX 1200 this gives 120, which
     * is above the threshold and turns forward.
     */
    private int getBaseScrollX() {
        return getScrollX() - scrollOffset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        boolean result = false;

        // Only the release is handled here. Other events go to HorizontalScrollView, so dragging
        // follows the finger, while its own fling on release is bypassed.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP: {

                int scrollX = getBaseScrollX();

                if (scrollX > swipeThreshold) {
                    // A forward swipe on the last page snaps back, but the listener is still told
                    // the unchanged index.
                    if (currentIndex == itemCount-1) {
                        // Scroll back to the original page.
                        scrollToPage(0);
                        if(pageListener!=null) {
                            pageListener.onLoaded(currentIndex);
                        }
                    } else {
                        // Scroll to the next page.
                        currentIndex++;
                        if(currentIndex >= itemCount){
                            currentIndex = itemCount-1;
                        }

                        // The scroll uses the old scrollOffset before it is advanced; adding first
                        // would make scrollToPage move two pages.
                        scrollToPage(itemWidth);
                        scrollOffset += itemWidth;
                        if(pageListener!=null) {
                            pageListener.onLoaded(currentIndex);
                        }
                    }
                } else if (scrollX > 0) {
                    // Scroll back to the original page.
                    scrollToPage(0);
                } else if (scrollX > -swipeThreshold) {

                    // Scroll back to the original page.
                    scrollToPage(0);
                } else {
                    // The index is clamped so it never goes below 0.
                    currentIndex--;
                    // Scroll to the previous page.
                    if(currentIndex < 0){
                        currentIndex = 0;
                    }
                    scrollToPage(-itemWidth);
                    // As with the forward turn, the offset changes only after the scroll target is
                    // computed from the old offset.
                    scrollOffset -= itemWidth;
                    if(pageListener!=null) {
                        pageListener.onLoaded(currentIndex);
                    }
                }


                // Consuming the release keeps the parent from acting on it.
                result = true;
                break;
            }

            default:
                result = super.onTouchEvent(ev);
                break;
        }

        return result;
    }
}
