/*
 * Counts finished image prefetches for one chapter. Each result, success or not, advances the
 * shared counter and reports progress code 1. When index reaches total, the chapter is recorded as
 * downloaded in the database and in the book's hash set before completion code 2 is sent.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.loader.db.BookDao;
import com.talvinia.comicsd.model.Record;

import engine.Counter;
import lib.core.callback.ResultListener;

final class ImageTaskCallback implements ResultListener {
    private final ChapterLoader loader;
    private final Counter counter;
    private final ResultListener listener;
    private final Record item;

    ImageTaskCallback(ChapterLoader loader, Counter counter, ResultListener listener, Record item) {
        this.loader = loader;
        this.counter = counter;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onResult(Object status, Object bitmap, Object label) {
        // Failures count too, so a chapter still completes when some of its images did not load.
        counter.index += 1;
        listener.onResult(1, counter.total, counter.index);

        if (counter.total == counter.index) {
            BookDao.addDown(loader.book, item.url);
            // The url's hashCode is what the book keeps, so equal urls map to the same entry.
            loader.book.downloadedHashes.add(item.url.hashCode());
            listener.onResult(2, counter.total, counter.index);
        }
    }
}
