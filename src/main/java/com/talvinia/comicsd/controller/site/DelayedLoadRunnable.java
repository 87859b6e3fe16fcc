/*
 * A posted task that later runs the given fragment's inherited, undelayed loadPage, using the
 * reload flag captured when it was posted.
 */
package com.talvinia.comicsd.controller.site;

final class DelayedLoadRunnable implements Runnable
{
    final ChapterPageFragment owner;
    final boolean reload;
    
    DelayedLoadRunnable(final ChapterPageFragment owner, final boolean reload) {
        super();
        this.owner = owner;
        this.reload = reload;
    }
    
    @Override
    public final void run() {
        owner.superLoadPage(reload);
    }
}
