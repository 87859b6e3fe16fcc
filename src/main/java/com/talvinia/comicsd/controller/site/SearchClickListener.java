/*
 * Starts a new search on the chosen source only. Clearing loaded makes runSearch call
 * searchSource.load instead of SiteRegistry.broadcast, and page resets to 1.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SearchClickListener implements View.OnClickListener
{
    final SiteSearchFragment siteSearchFragment;

    SearchClickListener(final SiteSearchFragment siteSearchFragment) {
        super();
        this.siteSearchFragment = siteSearchFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        siteSearchFragment.searchResult.loaded = false;
        siteSearchFragment.searchResult.page = 1;
        // The list is emptied first because runSearch just reshows stored results when any exist
        // and would fetch nothing.
        siteSearchFragment.searchResult.updates.clear();
        siteSearchFragment.resultAdapter.notifyDataSetChanged();
        siteSearchFragment.runSearch(false);
    }
}
