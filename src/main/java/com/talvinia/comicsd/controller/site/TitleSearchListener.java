/*
 * Opens the search screen for the title currently shown, which may still be the summary set before
 * the book loaded.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class TitleSearchListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private TitleSearchListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new TitleSearchListener(owner);
    }

    @Override
    public final void onClick(View view) {
        String str = owner.titleText.getText().toString();
        // An empty title opens no search.
        if ((str == null) || (str.length() == 0)) {
            return;
        }
        Navigator.openSearchFragment(owner, str);
    }
}
