/*
 * Loads one chapter item from a book's source site. It first tells the listener a load started
 * (code 0), then fills a new ChapterGrid through the site. The outcome goes to
 * ChapterLoadCallback, which prefetches the images and reports progress (1) and completion (2).
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.d.b.BookDetail;
import com.talvinia.comicsd.d.b.ChapterGrid;
import com.talvinia.comicsd.model.Record;

import engine.Counter;
import lib.core.callback.ResultListener;

public final class ChapterLoader {
    SourceSite source;

    public BookDetail book;

    public ChapterLoader(SourceSite source, BookDetail book) {
        this.source = source;
        this.book = book;
    }

    public final void loadPage(Record item, ResultListener listener) {
        // A fresh counter for each call keeps the image totals of separate chapters apart.
        Counter counter = new Counter();
        ChapterGrid result = new ChapterGrid();

        listener.onResult(0, 0, 0);
        source.load(result, false, item.url, source.section, new ChapterLoadCallback(this, result, counter, item, listener));
    }
}
