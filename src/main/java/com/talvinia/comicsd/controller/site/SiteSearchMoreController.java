/*
 * Keyword search across sites. search hides the keyboard, empties searchResult, resets it to page
 * 1 and calls SiteRegistry.broadcast with no source, then shows updates in the list when the
 * result is 0. onStart wires the list, keyword box and button, creates searchResult once, and
 * searches straight away when initialKeyword is set. The adapter shows searchResult.updates, which
 * SearchMoreItemClickListener indexes by position.
 */
package com.talvinia.comicsd.controller.site;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.util.theme.ShapeUtil;
import com.talvinia.comicsd.d.b.RecentUpdates;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.widget.cell.BookBadgeHolder;

public class SiteSearchMoreController extends BaseFragment {
    ListView resultList;
    EditText keywordInput;
    Button searchButton;

    public String initialKeyword;

    RecentUpdates searchResult;

    WidgetListAdapter resultAdapter = new WidgetListAdapter(()->new BookBadgeHolder(activity));

    /**
     * The keyword is passed as typed; unlike SiteSearchController.runSearch, an empty keyword
     * still starts the query.
     */
    final void search() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((this.keywordInput.getWindowToken()), 0);

        searchResult.page = 1;
        searchResult.updates.clear();
        // Notifying right after the clear makes the list drop its old rows before the new results
        // arrive.
        resultAdapter.notifyDataSetChanged();

        String key = keywordInput.getText().toString();
        LoadingDialog.showSearching(this);
        // A null source is passed here, where SiteSearchController passes its searchSource.
        SiteRegistry.broadcast(searchResult, key, searchResult.page, null, result -> {
            if (result == 0) {
                resultAdapter.items = searchResult.updates;
                resultList.setAdapter(resultAdapter);
            }
            // The dialog closes on any result; a non-zero result leaves the emptied list in place.
            LoadingDialog.hideLoading(SiteSearchMoreController.this);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The views are set up on every start, as a new view may stand in for the old one. The
        // results are made once per instance, and a search starts at launch only when
        // initialKeyword was given.
        resultList.setOnItemClickListener(SearchMoreItemClickListener.create(this));

        ShapeUtil.applyRoundedBackground(keywordInput);

        searchButton.setOnClickListener(SearchMoreButtonClickListener.create(this));

        if (resultAdapter.items != null) {
            resultList.setAdapter(resultAdapter);
        }

        if (searchResult == null) {
            searchResult = new RecentUpdates();

            if (initialKeyword != null) {
                keywordInput.setText(initialKeyword);
                search();
            }
        }
    }
}
