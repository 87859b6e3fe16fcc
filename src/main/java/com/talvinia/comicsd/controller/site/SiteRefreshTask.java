/*
 * Runnable that calls loadBook on the given SiteBookFragment when run, passing along the force
 * flag fixed at construction.
 */
package com.talvinia.comicsd.controller.site;

final class SiteRefreshTask implements Runnable {
    final SiteBookFragment site;
    final boolean forceReload;

    SiteRefreshTask(SiteBookFragment fragment, boolean force) {
        site = fragment;
        forceReload = force;
    }

    @Override
    public final void run() {
        site.loadBook(forceReload);
    }
}
