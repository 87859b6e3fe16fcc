/*
 * Search screen that runs a keyword query either on searchSource alone or through
 * SiteRegistry.broadcast, chosen by searchResult.loaded, and shows the results in a list. onStart
 * wires the list, creates searchResult once and runs the first search with initialKeyword. Later
 * searches come from the two button listeners that SiteSearchFragment attaches; each resets
 * searchResult and then calls runSearch. searchResult.updates is the list the adapter shows, so
 * item clicks read their positions from it.
 */
package com.talvinia.comicsd.controller.site;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import lib.core.util.StringUtils;

import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.util.theme.ShapeUtil;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.d.b.RecentUpdates;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.widget.cell.BookBadgeHolder;

public class SiteSearchController extends BaseFragment {
    ListView resultList;
    Button searchButton;
    EditText keywordInput;
    Button searchMoreButton;
    /**
     * Public for the caller to set before onStart. runSearch passes searchSource in both the
     * single-source and the broadcast branch.
     */
    public SourceSite searchSource;
    public String initialKeyword;

    RecentUpdates searchResult;

    /**
     * Each row is built as a BookBadgeHolder over the activity.
     */
    WidgetListAdapter resultAdapter = new WidgetListAdapter(()->new BookBadgeHolder(activity));

    final void runSearch(boolean initialLoad) {
        // Stored results are shown again without any query; the click listeners empty updates
        // first so that a new search fetches.
        if (searchResult.updates.size() > 0) {
            resultAdapter.items = searchResult.updates;
            resultList.setAdapter(resultAdapter);
        } else {
            // Only searches started by the user hide the soft keyboard; initialLoad is true just
            // for the call from onStart.
            if (!initialLoad) {
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
            }

            String key = keywordInput.getText().toString();

            // An empty keyword ends here, with no dialog and no query. On a first start with no
            // initialKeyword, for example, the list simply stays empty.
            if (!StringUtils.isEmpty(key)) {
                LoadingDialog.showSearching(this);

                // true broadcasts the keyword with searchSource through SiteRegistry, while false
                // asks searchSource alone, passing its search field. Both calls pass searchResult
                // and its page.
                if (searchResult.loaded) {
                    SiteRegistry.broadcast(searchResult, key, searchResult.page, searchSource, result -> {
                        if (result == 0) {
                            resultAdapter.items = searchResult.updates;
                            resultList.setAdapter(resultAdapter);
                        }
                        // The dialog is hidden whether or not result is 0; on failure the adapter
                        // is not set again.
                        LoadingDialog.hideLoading(SiteSearchController.this);
                    });
                } else {
                    searchSource.load(searchResult, key, searchResult.page, searchSource.search, result -> {
                        if (result == 0) {
                            resultAdapter.items = searchResult.updates;
                            resultList.setAdapter(resultAdapter);
                        }
                        LoadingDialog.hideLoading(SiteSearchController.this);
                    });
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are set up on every start, as a new view may stand in for the old one. The
        // null check makes the first search run once per instance. Later starts keep the results
        // already shown.
        resultList.setOnItemClickListener(SearchItemClickListener.create(this));

        ShapeUtil.applyRoundedBackground(keywordInput);

        if (resultAdapter.items != null) {
            resultList.setAdapter(resultAdapter);
        }

        if (searchResult == null) {
            searchResult = new RecentUpdates();

            // initialKeyword fills the box only on this first start, and runSearch(true) then
            // searches with it if it is non-empty.
            if (initialKeyword != null) {
                keywordInput.setText(initialKeyword);
            }

            runSearch(true);
        }
    }
}
