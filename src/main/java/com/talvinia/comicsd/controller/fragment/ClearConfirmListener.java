/*
 * Runs after the clear is confirmed: it empties the stored history, reloads it, and points the
 * fragment's model and adapter at the new list.
 */
package com.talvinia.comicsd.controller.fragment;

import android.content.DialogInterface;

import com.talvinia.comicsd.loader.db.BookDao;

final class ClearConfirmListener implements DialogInterface.OnClickListener
{
    private final HistoryListFragment fragment;

    private ClearConfirmListener(HistoryListFragment fragment)
    {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(HistoryListFragment fragment)
    {
        return new ClearConfirmListener(fragment);
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // The clear comes before the reload so that the reloaded shelf shows the empty history.
        BookDao.clearHistory();
        fragment.model = BookDao.getHistory();
        fragment.adapter.items = fragment.model.items;
        fragment.adapter.notifyDataSetChanged();
    }
}
