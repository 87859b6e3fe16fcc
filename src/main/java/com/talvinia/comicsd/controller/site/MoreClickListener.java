/*
 * Click handler for the site page's search button. It opens the site search for the owner's site,
 * passing null as the last argument, and instances are made only through create.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class MoreClickListener implements android.view.View.OnClickListener {
    private final SiteMainFragment owner;

    private MoreClickListener(SiteMainFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteMainFragment owner) {
        return new MoreClickListener(owner);
    }

    public final void onClick(View view) {
        Navigator.openSiteSearch(owner, owner.siteInfo, null);
    }
}
