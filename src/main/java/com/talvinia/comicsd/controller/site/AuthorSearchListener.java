package com.talvinia.comicsd.controller.site;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class AuthorSearchListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private AuthorSearchListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new AuthorSearchListener(owner);
    }

    @Override
    public final void onClick(View view) {
        // Reads the text on screen. An empty author does nothing. globalSearch picks the search
        // screen. Otherwise the name goes to openSiteSearch with this source.
        String author = owner.authorText.getText().toString();
        if ((author != null) && (author.length() != 0)) {
            if (owner.source.search.globalSearch) {
                Navigator.openSearchFragment(owner, author);
            } else {
                Navigator.openSiteSearch(owner, owner.source, author);
            }
        }
    }
}
