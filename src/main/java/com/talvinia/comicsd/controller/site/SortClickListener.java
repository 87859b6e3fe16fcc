/*
 * Flips the section order preference stored under book_isSortUp, keeping sortButton's index and
 * drawable in step with it. After each flip, the adapter's items are read again from
 * refreshSections() and the list is redrawn.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

import com.talvinia.comicsd.R;
import lib.core.util.Prefs;

final class SortClickListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private SortClickListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new SortClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        // Before bookData exists a click does nothing, so neither the stored preference nor the
        // button changes.
        if (owner.bookData != null) {
            if (owner.sortButton.index == 0) {
                Prefs.setBoolean("book_isSortUp", true);
                owner.sortButton.index = 1;
                owner.sortButton.setBackgroundResource(R.drawable.sort_up);
            } else {
                Prefs.setBoolean("book_isSortUp", false);
                owner.sortButton.index = 0;
                owner.sortButton.setBackgroundResource(R.drawable.sort_down);
            }

            owner.sectionAdapter.items = owner.bookData.refreshSections();
            owner.sectionAdapter.notifyDataSetChanged();
        }
    }
}
