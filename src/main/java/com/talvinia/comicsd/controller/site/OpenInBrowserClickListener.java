/*
 * Opens the fragment's current book page through Navigator on click. It reads source, bookUrl and
 * activity from the fragment when clicked, not when bound, so it follows whatever book the
 * fragment holds at that moment.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class OpenInBrowserClickListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private OpenInBrowserClickListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new OpenInBrowserClickListener(owner);
    }

    @Override
    public final void onClick(View v) {
        // Opens the book's web page, with the url built by the source from bookUrl. source is
        // non-null because this listener is bound only after a site match.
        String url = owner.source.buildUrl(owner.source.book,owner.bookUrl);

        Navigator.openInBrowser(owner.activity, url);
    }
}
