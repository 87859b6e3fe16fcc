/*
 * Opens the detail page for a tapped liked row, using the list position as the model index. The
 * two match because the adapter's items are the model's items and there are no header rows.
 */
package com.talvinia.comicsd.controller.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.talvinia.comicsd.Navigator;

final class LikedItemClickListener implements AdapterView.OnItemClickListener
{
    private final LikedListFragment fragment;

    private LikedItemClickListener(LikedListFragment fragment)
    {
        this.fragment = fragment;
    }

    public static AdapterView.OnItemClickListener create(LikedListFragment fragment)
    {
        return new LikedItemClickListener(fragment);
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Navigator.openComicDetail(fragment, fragment.model.getBook(position));
    }
}
