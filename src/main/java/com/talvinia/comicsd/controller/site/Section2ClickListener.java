/*
 * Click listener for a Section2NavigationActivity that turns any click on its view into a click on
 * the activity's srcButton, so that button's own handler runs.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class Section2ClickListener implements View.OnClickListener {
    private final Section2NavigationActivity activity;

    private Section2ClickListener(Section2NavigationActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(Section2NavigationActivity activity) {
        return new Section2ClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        this.activity.srcButton.performClick();
    }
}
