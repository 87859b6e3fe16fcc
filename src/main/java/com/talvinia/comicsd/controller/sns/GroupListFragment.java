/*
 * Shows a catalog of groups in a list. onStart attaches the row click handler and calls
 * loadGroups. That reuses entries already in groupList, or else fetches them while a loading
 * dialog shows. listView must be bound before onStart.
 */
package com.talvinia.comicsd.controller.sns;

import android.widget.ListView;

import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.d.Catalog;
import com.talvinia.comicsd.source.api.CategoryFetcher;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.widget.UCButton2;
import com.talvinia.comicsd.widget.cell.HubDialog2Holder;

public class GroupListFragment extends BaseFragment {
    ListView listView;

    UCButton2 findButton;

    Catalog groupList;

    WidgetListAdapter adapter;

    public GroupListFragment() {
        // Each row holder is built with the fragment's activity when the adapter asks for one.
        adapter = new WidgetListAdapter(() -> new HubDialog2Holder(activity));
    }

    void loadGroups() {
        if (groupList == null) {
            groupList = new Catalog();
        }

        // A catalog that already has entries, as when the fragment starts again, is shown without
        // a new fetch.
        if (groupList.entries.size() > 0) {
            adapter.items = groupList.entries;
            listView.setAdapter(adapter);
        } else {

            LoadingDialog.showLoading(GroupListFragment.this);
            CategoryFetcher.fetchCategories(groupList, code -> {
                // Only code 0 fills the list; any other code leaves it as it was, and the dialog
                // is hidden either way.
                if (code == 0) {
                    adapter.items = groupList.entries;
                    listView.setAdapter(adapter);
                }

                LoadingDialog.hideLoading(GroupListFragment.this);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        listView.setOnItemClickListener(GroupItemClickListener.create(this));

        loadGroups();
    }
}
