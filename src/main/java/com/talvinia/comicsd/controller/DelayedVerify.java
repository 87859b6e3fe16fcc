/*
 * Runnable that PanelHubFragment posts to the main thread. When it runs, it calls HubFragment's
 * own identity check through superVerifyIdentity, which skips the delaying override.
 */
package com.talvinia.comicsd.controller;

final class DelayedVerify implements Runnable {
    final PanelHubFragment fragment;

    DelayedVerify(PanelHubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.superVerifyIdentity();
    }

}
