/*
 * Restarts the search fragment's query in broadcast form. Setting loaded to true makes runSearch
 * use SiteRegistry.broadcast with searchSource, starting again from page 1.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SearchMoreClickListener implements View.OnClickListener
{
    final SiteSearchFragment siteSearchFragment;

    SearchMoreClickListener(final SiteSearchFragment siteSearchFragment) {
        super();
        this.siteSearchFragment = siteSearchFragment;
    }
    
    @Override
    public final void onClick(final View view) {
        siteSearchFragment.searchResult.loaded = true;
        siteSearchFragment.searchResult.page = 1;
        // Emptying the list keeps runSearch from just reshowing the old results.
        siteSearchFragment.searchResult.updates.clear();
        siteSearchFragment.resultAdapter.notifyDataSetChanged();
        siteSearchFragment.runSearch(false);
    }
}
