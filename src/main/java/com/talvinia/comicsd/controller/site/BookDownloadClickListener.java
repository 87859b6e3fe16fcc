/*
 * Starts downloading every section of the owner's book when clicked. A fresh Counter starting at
 * index 0 with the book's section count is handed to a NextPageLoader, which works through the
 * sections and reports each position to a listener that scrolls the owner's section list to that
 * row.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

import engine.Counter;

import com.talvinia.comicsd.loader.ChapterLoader;
import com.talvinia.comicsd.loader.NextPageLoader;

import lib.core.callback.PageChangeListener;

final class BookDownloadClickListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private BookDownloadClickListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new BookDownloadClickListener(owner);
    }

    @Override
    public final void onClick(View view) {
        // Does nothing until book data exists and its section list is non-null.
        if ((owner.bookData != null) && (owner.bookData.refreshSections() != null)) {
            ChapterLoader downloader = owner.downloader;
            PageChangeListener<Integer> listener = position -> owner.sectionList.setSelection(position);
            Counter counter = new Counter();
            counter.index = 0;
            counter.total = downloader.book.getSectionCount();
            counter.next = new NextPageLoader(downloader, counter, listener);
            counter.next.execute();
        }
    }
}
