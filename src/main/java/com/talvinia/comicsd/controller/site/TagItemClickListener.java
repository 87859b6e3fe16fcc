/*
 * Click handler for the tags grid. The clicked Account from owner.siteData.tags and the owner's
 * site are handed to a new SiteTagFragment, which Navigator pushes over the site page.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.Account;

final class TagItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteMainFragment owner;

    private TagItemClickListener(SiteMainFragment owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(SiteMainFragment owner) {
        return new TagItemClickListener(owner);
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        int idx = (int)id;
        // The row id, not position, indexes books. Negative ids, such as header rows, are
        // ignored.
        if (idx >= 0) {
            Account item = (Account) owner.siteData.tags.get(idx);
            // Both fields are set before pushFragment, so the tag page has its site and tag when
            // it starts.
            SiteTagFragment tagFragment = new SiteTagFragment();
            tagFragment.bookSource = owner.siteInfo;
            tagFragment.tagItem = item;

            Navigator.pushFragment(owner, tagFragment);
        }
    }
}
