package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards only the clicked position to SiteListActivity; the view and id are dropped.
 */
final class Section2ItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteListActivity section;

    private Section2ItemClickListener(SiteListActivity section) {
        this.section = section;
    }

    public static AdapterView.OnItemClickListener create(SiteListActivity section) {
        return new Section2ItemClickListener(section);
    }

    @Override
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        this.section.listView.performItemClick(clickedView, position, id);
    }
}
