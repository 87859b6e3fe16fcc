/*
 * Listens to one chapter load and, on completion code 2, runs the step stored in the shared
 * counter's next field. Progress codes 0 and 1 are ignored.
 */
package com.talvinia.comicsd.loader;

import engine.Counter;
import lib.core.callback.ResultListener;

final class PageListener implements ResultListener {
    private final Counter counter;

    PageListener(Counter counter) {
        this.counter = counter;
    }

    @Override
    public final void onResult(Object status, Object total, Object index) {
        int code = (Integer) status;
        if (code == 2) {
            counter.next.execute();
        }
    }
}
