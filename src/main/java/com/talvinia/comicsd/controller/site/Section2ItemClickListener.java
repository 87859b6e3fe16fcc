/*
 * Item-click listener that replays each click on SiteAdminBaseFragment's listView through
 * performItemClick with the same view, position and id, so that list's item handling runs; the
 * boolean result of performItemClick is ignored.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards only the clicked position to SiteAdminBaseFragment; the view and id are dropped.
 */
final class Section2ItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteAdminBaseFragment fragment;

    private Section2ItemClickListener(SiteAdminBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(SiteAdminBaseFragment fragment) {
        return new Section2ItemClickListener(fragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View clickedView, int position, long id) {
        this.fragment.listView.performItemClick(clickedView, position, id);
    }
}
