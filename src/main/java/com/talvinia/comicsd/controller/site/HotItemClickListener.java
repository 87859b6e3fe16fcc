/*
 * Click handler for the hot-items grid that opens the detail screen of the clicked source. It uses
 * the row id, not the position, as the index into owner.siteData.sources, so the ids the grid
 * reports must match list indexes.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.TextItem;

final class HotItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteMainFragment owner;

    private HotItemClickListener(SiteMainFragment owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(SiteMainFragment owner) {
        return new HotItemClickListener(owner);
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int idx = (int)id;
        // Negative ids are skipped, so rows reported with such ids open nothing.
        if (idx >= 0) {
            Navigator.openComicDetail(owner, (TextItem) owner.siteData.sources.get(idx));
        }
    }
}
