/*
 * Runnable that, when run, asks the given SiteBookFragment to scroll back to its last-read
 * position.
 */
package com.talvinia.comicsd.controller.site;

final class SiteLoadTask implements Runnable {
    final SiteBookFragment site;

    SiteLoadTask(SiteBookFragment fragment) {
        site = fragment;
    }

    @Override
    public final void run() {
        site.scrollToLastRead();
    }
}
