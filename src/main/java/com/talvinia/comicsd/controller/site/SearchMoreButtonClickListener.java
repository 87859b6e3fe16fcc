/*
 * On each click of its button, runs SiteSearchMoreController.search, which clears the old results
 * and broadcasts the typed keyword through SiteRegistry with no source given.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SearchMoreButtonClickListener implements View.OnClickListener {
    private final SiteSearchMoreController siteSearchMoreController;

    private SearchMoreButtonClickListener(final SiteSearchMoreController siteSearchMoreController) {
        this.siteSearchMoreController = siteSearchMoreController;
    }
    
    public static View.OnClickListener create(final SiteSearchMoreController siteSearchMoreController) {
        return new SearchMoreButtonClickListener(siteSearchMoreController);
    }

    @Override
    public final void onClick(final View view) {
        this.siteSearchMoreController.search();
    }
}
