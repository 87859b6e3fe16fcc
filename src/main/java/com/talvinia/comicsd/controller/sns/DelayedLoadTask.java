/*
 * Runnable posted by GroupHubFragment.loadGroups. It calls the base load directly, because the
 * override would only post another task.
 */
package com.talvinia.comicsd.controller.sns;

final class DelayedLoadTask implements Runnable {

    final GroupHubFragment hubFragment;

    DelayedLoadTask(GroupHubFragment hubFragment) {
        this.hubFragment = hubFragment;
    }

    @Override
    public final void run() {
        hubFragment.loadGroupsSuper();
    }
}
