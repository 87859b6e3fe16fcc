/*
 * Opens the detail screen for the tapped row of a SiteListFragment. The item is read from the
 * fragment's tagData.sourceList, the same list its adapter shows.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.LinkItem;

final class SiteItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteListFragment owner;

    private SiteItemClickListener(SiteListFragment owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(SiteListFragment owner) {
        return new SiteItemClickListener(owner);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The row position indexes sourceList directly, and the cast fails if that element is not
        // a LinkItem.
        Navigator.openComicDetail(owner, (LinkItem) owner.tagData.sourceList.get(position));
    }
}
