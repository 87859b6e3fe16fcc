/*
 * Touch listener that passes every event it gets to the activity's webView and returns that view's
 * result, so the event counts as consumed when the web view handles it.
 */
package com.talvinia.comicsd.controller.site;

import android.view.MotionEvent;
import android.view.View;

final class Section2TouchListener implements View.OnTouchListener {
    private final Section2NavigationActivity activity;

    private Section2TouchListener(Section2NavigationActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(Section2NavigationActivity activity) {
        return new Section2TouchListener(activity);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return this.activity.webView.dispatchTouchEvent(event);
    }
}
