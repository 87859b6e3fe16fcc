/*
 * Shows a list of comic threads. onStart sets the row click handler and calls loadComics. That
 * shows threads already held in comicList, or fetches them under a loading dialog. listView must
 * be bound first.
 */
package com.talvinia.comicsd.controller.sns;

import android.widget.ListView;

import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.forum.model.ForumData;
import com.talvinia.comicsd.source.api.ComicListFetcher;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.widget.cell.BookUpdateHolder;

public class StreetBaseFragment extends BaseFragment {
    ListView listView;

    ForumData comicList;

    WidgetListAdapter adapter;

    public StreetBaseFragment() {
        adapter = new WidgetListAdapter(() -> new BookUpdateHolder(activity));
    }


    void loadComics() {
        if (comicList == null) {
            comicList = new ForumData();
        }

        // An empty thread list, including a fresh ForumData, triggers the fetch; a filled one is
        // shown straight away.
        if (comicList.threads.size() > 0) {
            adapter.items = comicList.threads;
            listView.setAdapter(adapter);
        } else {
            LoadingDialog.showLoading(this);
            ComicListFetcher.fetchComicList(comicList, code -> {
                // Only code 0 shows the threads. On any other code the adapter is not set, but the
                // dialog is still hidden.
                if (code == 0) {
                    adapter.items = comicList.threads;
                    listView.setAdapter(adapter);
                }

                LoadingDialog.hideLoading(this);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        listView.setOnItemClickListener(StreetItemClickListener.create(this));

        loadComics();
    }
}
