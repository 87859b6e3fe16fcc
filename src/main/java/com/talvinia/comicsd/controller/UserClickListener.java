/*
 * Click handler for the user entry on the hub's explore page; each click pushes a new
 * ProfileFragment over the hub through Navigator. create is the only way to build one.
 */
package com.talvinia.comicsd.controller;

import android.view.View;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.controller.fragment.ProfileFragment;

final class UserClickListener implements View.OnClickListener {
    private final HubFragment hub;

    private UserClickListener(HubFragment hub) {
        this.hub = hub;
    }

    public static View.OnClickListener create(HubFragment hub) {
        return new UserClickListener(hub);
    }

    @Override
    public final void onClick(View sender) {
        Navigator.pushFragment(this.hub, new ProfileFragment());
    }
}
