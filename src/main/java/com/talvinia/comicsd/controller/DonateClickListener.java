/*
 * Click handler for the hub's donate footer button: each click pushes a new DonateFragment over
 * the hub through Navigator. Instances come only from create, which HubFragment calls while
 * building its views.
 */
package com.talvinia.comicsd.controller;

import android.view.View;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.controller.other.DonateFragment;

final class DonateClickListener implements View.OnClickListener {
    private final HubFragment hub;

    private DonateClickListener(HubFragment hub){
        this.hub = hub; }

    public static View.OnClickListener create(HubFragment hub){
        return new DonateClickListener(hub);
    }

    @Override
    public final void onClick(View sender){
        Navigator.pushFragment(this.hub, new DonateFragment());
    }
}
