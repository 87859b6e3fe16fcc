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
    public final void onClick(View paramView) {
        // Reads the text on screen. An empty author does nothing. globalSearch picks the search
        // screen. Otherwise the name goes to openDetailFragment with this source.
        String str = owner.authorText.getText().toString();
        if ((str != null) && (str.length() != 0)) {
            if (owner.source.search.globalSearch) {
                Navigator.openSearchFragment(owner, str);
            } else {
                Navigator.openDetailFragment(owner, owner.source, str);
            }
        }
    }
}
