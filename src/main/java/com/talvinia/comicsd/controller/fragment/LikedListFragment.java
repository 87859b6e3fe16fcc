/*
 * Shows liked books in a ListView through a WidgetListAdapter of BookDetailHolder cells. Setup in
 * onStart runs once, guarded by a null model. Each time the fragment is unhidden, the likes are
 * reloaded from BookDao and the adapter is notified.
 */
package com.talvinia.comicsd.controller.fragment;

import android.widget.ListView;
import android.widget.TextView;

import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.d.a.BookShelf;
import com.talvinia.comicsd.loader.db.BookDao;
import com.talvinia.comicsd.widget.cell.BookDetailHolder;

public class LikedListFragment extends BaseFragment
{
    TextView titleView;
    ListView listView;
    WidgetListAdapter adapter;

    BookShelf model;

    public LikedListFragment()
    {
        super();

        // activity is read each time a cell is built, because the lambda captures this rather than
        // the field's value.
        adapter = new WidgetListAdapter(() -> new BookDetailHolder(activity));
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            model = BookDao.getLikes();
            adapter.items = model.items;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        if (model == null) {
            model = new BookShelf();

            // listView must already be bound by onViewChanged before onStart runs.
            listView.setOnItemClickListener(LikedItemClickListener.create(this));

            model = BookDao.getLikes();
            adapter.items = model.items;
            // The adapter is attached only after items is set, because getCount reads items.
            listView.setAdapter(adapter);
        }
    }
}
