/*
 * Step that loads a book's active sections one at a time. Each execute loads the section at
 * counter.index and installs a PageListener. That listener runs counter.next when the section
 * reports completion, so the chain continues through whatever step next holds.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.d.b.BookDetail;
import com.talvinia.comicsd.model.Record;

import engine.Counter;
import lib.core.callback.PageChangeListener;
import lib.core.callback.Step;

public final class NextPageLoader implements Step {
    private final ChapterLoader loader;
    private final Counter counter;
    private final PageChangeListener callback;

    public NextPageLoader(ChapterLoader loader, Counter counter, PageChangeListener callback) {
        this.loader = loader;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Stops once index has reached total.
        if (counter.index == counter.total)
            return;

        BookDetail chapter = loader.book;
        int index = counter.index;

        // A missing list or an index outside it ends the chain without notifying the callback.
        Record item = chapter.getActiveSections() == null ||
                index >= chapter.getActiveSections().size() || index < 0 ?
                null : (Record) chapter.getActiveSections().get(index);

        if (item == null)
            return;

        if (callback != null) {
            // The callback gets the zero-based index before it advances, for example 0 for the
            // first section.
            callback.onLoaded(counter.index);
        }

        // index advances before loadPage, so a re-entrant execute triggered by completion picks
        // the following section.
        counter.index += 1;
        loader.loadPage(item, new PageListener(counter));
    }
}
