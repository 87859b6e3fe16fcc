/*
 * Click handler for the updates list. It opens the detail screen of the clicked LinkItem, using
 * the row id as the index into owner.siteData.updates.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.LinkItem;

final class UpdateItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteMainFragment owner;

    private UpdateItemClickListener(SiteMainFragment owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(SiteMainFragment owner) {
        return new UpdateItemClickListener(owner);
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int idx = (int) id;
        // ListView gives header rows id -1, so the title header added in SiteMainFragment.onStart
        // opens nothing.
        if (idx >= 0) {
            Navigator.openComicDetail(owner, (LinkItem) owner.siteData.updates.get(idx));
        }
    }
}
