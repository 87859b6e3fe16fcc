/*
 * Activity that sets the hub layout and shows a new PanelHubFragment through Navigator on every
 * onCreate, including recreations from saved state.
 */
package com.talvinia.comicsd.controller;

import android.os.Bundle;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.R;

public class HubNavigationActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub_navigation);

        Navigator.showFragment(this,new PanelHubFragment());
    }
}
