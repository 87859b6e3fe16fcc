package com.talvinia.comicsd.controller.sns;

final class DelayedStreetLoadTask implements Runnable {

    final StreetFragment streetFragment;

    DelayedStreetLoadTask(StreetFragment streetFragment) {
        this.streetFragment = streetFragment;
    }

    @Override
    public final void run() {
        // Must call loadComicsSuper, not loadComics, or each run would reschedule itself.
        streetFragment.loadComicsSuper();
    }
}
