/*
 * Click handler for the refresh button. It calls loadContent with isNew true, so cached data is
 * not reused, and on SiteMainPage that load is deferred.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private final SiteMainFragment owner;

    private RefreshClickListener(SiteMainFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteMainFragment owner) {
        return new RefreshClickListener(owner);
    }

    public final void onClick(View view) {
        owner.loadContent(true);
    }
}
