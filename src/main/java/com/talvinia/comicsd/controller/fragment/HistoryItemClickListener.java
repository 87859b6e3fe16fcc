/*
 * Opens the detail page for a tapped history row. The list position is used directly as the model
 * index, which works because the adapter's items are the model's items and there are no header
 * rows.
 */
package com.talvinia.comicsd.controller.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
    private final HistoryListFragment fragment;

    private HistoryItemClickListener(HistoryListFragment fragment)
    {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(HistoryListFragment fragment)
    {
        return new HistoryItemClickListener(fragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Navigator.openComicDetail(fragment, fragment.model.getBook(position));
    }
}
