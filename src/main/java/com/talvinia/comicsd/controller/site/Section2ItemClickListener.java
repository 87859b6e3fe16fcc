package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards only the clicked position to SiteListActivity; the view and id are dropped.
 */
final class Section2ItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteListActivity activity;

    private Section2ItemClickListener(SiteListActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(SiteListActivity activity) {
        return new Section2ItemClickListener(activity);
    }

    @Override
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        this.activity.listView.performItemClick(clickedView, position, id);
    }
}
