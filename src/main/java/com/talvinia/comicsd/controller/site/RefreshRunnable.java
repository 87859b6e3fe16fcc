/*
 * Task posted by SiteMainPage.loadContent. It calls loadContentNow rather than loadContent, so it
 * runs the load once instead of posting itself again.
 */
package com.talvinia.comicsd.controller.site;

final class RefreshRunnable implements Runnable {
    final SiteMainPage owner;
    final boolean forceLoad;

    RefreshRunnable(SiteMainPage owner, boolean forceLoad) {
        this.owner = owner;
        this.forceLoad = forceLoad;
    }

    public final void run() {
        owner.loadContentNow(forceLoad);
    }
}
