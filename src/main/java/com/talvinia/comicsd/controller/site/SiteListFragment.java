/*
 * Lists the books under one tag of a source site. onStart sets up only once, while tagData is
 * null: it titles the header with tagItem.userName, binds row clicks and calls loadData. loadData
 * shows the items already held in sourceList, or has bookSource fill tagData before it attaches
 * the adapter.
 */
package com.talvinia.comicsd.controller.site;

import android.widget.ListView;

import com.talvinia.comicsd.model.Account;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.d.b.SectionSources;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.widget.UCHeaderTitle;
import com.talvinia.comicsd.widget.cell.BookSimpleHolder;

public class SiteListFragment extends BaseFragment {
    public SourceSite bookSource;
    SectionSources tagData;

    public Account tagItem;

    WidgetListAdapter adapter = new WidgetListAdapter(() -> new BookSimpleHolder(activity));

    ListView listView;
    UCHeaderTitle headerTitle;

    void loadData() {
        if (tagData.sourceList.size() > 0) {
            adapter.items = tagData.sourceList;
            listView.setAdapter(adapter);
        } else {
            LoadingDialog.showLoading(this);

            // The tag URL comes from tagItem.password and is written into bookSource.tag before
            // the load reads it.
            bookSource.tag.url = tagItem.password;

            // Only code 0 attaches the adapter; the loading dialog is hidden for every code, so a
            // failure leaves the list empty.
            bookSource.load(tagData, null, 1, bookSource.tag, code -> {
                if (code == 0) {
                    adapter.items = tagData.sourceList;
                    listView.setAdapter(adapter);
                }

                LoadingDialog.hideLoading(this);
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (tagData == null) {
            tagData = new SectionSources();

            headerTitle.setText(tagItem.userName);
            listView.setOnItemClickListener(SiteItemClickListener.create(this));

            loadData();
        }
    }
}
