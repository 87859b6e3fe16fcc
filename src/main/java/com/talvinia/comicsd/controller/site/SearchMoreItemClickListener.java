/*
 * Opens the detail screen for a result tapped on the search-more screen. position indexes
 * searchResult.updates, the list that search hands to the adapter, and the entry is cast to
 * LinkItem.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.LinkItem;

final class SearchMoreItemClickListener implements AdapterView.OnItemClickListener {
    private final SiteSearchMoreController siteSearchMoreController;

    private SearchMoreItemClickListener(final SiteSearchMoreController siteSearchMoreController) {
        this.siteSearchMoreController = siteSearchMoreController;
    }
    
    public static AdapterView.OnItemClickListener create(final SiteSearchMoreController siteSearchMoreController) {
        return new SearchMoreItemClickListener(siteSearchMoreController);
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int position, final long id) {
        Navigator.openComicDetail(this.siteSearchMoreController, (LinkItem) siteSearchMoreController.searchResult.updates.get(position));
    }
}
