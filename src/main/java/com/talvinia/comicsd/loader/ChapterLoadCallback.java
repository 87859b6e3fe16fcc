/*
 * Receives the result of loading one chapter's page list into a ChapterGrid and starts a prefetch
 * for each listed image, counting them in the shared Counter. Each prefetch reports back through
 * an ImageTaskCallback, which advances the counter and signals completion. When nothing was
 * queued, this callback signals completion itself.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.d.b.ChapterGrid;
import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.model.Record;

import engine.Counter;
import lib.core.callback.PageChangeListener;
import lib.core.callback.ResultListener;

import java.util.List;

final class ChapterLoadCallback implements PageChangeListener {
    private final ChapterLoader loader;
    private final ChapterGrid result;
    private final Counter counter;
    private final Record item;
    private final ResultListener callback;

    ChapterLoadCallback(ChapterLoader loader, ChapterGrid result, Counter counter, Record item, ResultListener callback) {
        this.loader = loader;
        this.result = result;
        this.counter = counter;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void onLoaded(Object status) {
        int code = (Integer) status;
        // Only status 0 queues images. Any other status leaves total at 0, so the listener still
        // receives the final code.
        if (code == 0) {
            for (IntLabel label : (List<IntLabel>) result.items) {
                // total grows as each prefetch is queued, and ImageTaskCallback compares it with
                // index to find the last image.
                counter.total += 1;
                ImageManager.prefetchImage(loader.source.section, item.url, label,
                        new ImageTaskCallback(loader, counter, callback, item));
            }
        }

        // With no items or a failed load, no ImageTaskCallback will ever run. Completion code 2 is
        // therefore sent here, with total and index both 0.
        if (counter.total == 0) {
            callback.onResult(2, counter.total, counter.index);
        }
    }
}
