/*
 * Click handler that pushes a new AboutFragment over the settings screen it was built for.
 * SettingsFragment attaches it to the about row.
 */
package com.talvinia.comicsd.controller.other;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class AboutClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    AboutClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        Navigator.pushFragment(settingsFragment, new AboutFragment());
    }

}
