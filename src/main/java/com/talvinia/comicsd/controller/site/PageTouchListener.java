/*
 * Hands each touch on the page scroller to ChapterPageController.onTouch and returns that result,
 * which is false, so the scroller keeps handling the event itself.
 */
package com.talvinia.comicsd.controller.site;

import android.view.MotionEvent;
import android.view.View;

final class PageTouchListener implements View.OnTouchListener {
    private final ChapterPageController chapterPageController;

    private PageTouchListener(final ChapterPageController chapterPageController) {
        this.chapterPageController = chapterPageController;
    }
    
    public static View.OnTouchListener create(final ChapterPageController chapterPageController) {
        return new PageTouchListener(chapterPageController);
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        return this.chapterPageController.onTouch(view, motionEvent);
    }
}
