/*
 * Click handler for the hub's search footer button; each click calls Navigator.openSearchFragment
 * with the hub and a null second argument.
 */
package com.talvinia.comicsd.controller;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class SearchClickListener implements View.OnClickListener {
    private final HubFragment hub;

    private SearchClickListener(HubFragment hub) {
        this.hub = hub;
    }

    public static View.OnClickListener create(HubFragment hub) {
        return new SearchClickListener(hub);
    }

    @Override
    public final void onClick(View sender) {
        Navigator.openSearchFragment(this.hub,null);
    }
}
