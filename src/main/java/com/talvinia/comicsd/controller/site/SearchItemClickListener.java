/*
 * Opens the detail screen for a tapped search result on the single-source search screen.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.LinkItem;

final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteSearchController siteSearchController;

    private SearchItemClickListener(final SiteSearchController siteSearchController) {
        this.siteSearchController = siteSearchController;
    }
    
    public static AdapterView.OnItemClickListener create(final SiteSearchController siteSearchController) {
        return new SearchItemClickListener(siteSearchController);
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        // position indexes searchResult.updates directly. This matches the rows because runSearch
        // gives the adapter that same list, and each entry is cast to LinkItem.
        Navigator.openComicDetail(this.siteSearchController, (LinkItem) siteSearchController.searchResult.updates.get(position));
    }
}
