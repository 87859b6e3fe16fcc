/*
 * Reloads the book of one SiteBookBaseFragment on click. The private constructor leaves create as
 * the only way to get one, typed as the plain listener interface.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class BookRefreshClickListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private BookRefreshClickListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new BookRefreshClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        // Forces a source fetch even when sections are already present.
        owner.loadBook(true);
    }
}
