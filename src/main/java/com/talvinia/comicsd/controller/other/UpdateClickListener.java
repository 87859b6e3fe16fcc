package com.talvinia.comicsd.controller.other;

import android.view.View;

import com.talvinia.comicsd.Navigator;

/**
 * Click handler for updateView. It navigates from settingsFragment to the main fragment.
 */
final class UpdateClickListener implements View.OnClickListener {
    final SettingsFragment settingsFragment;

    UpdateClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openMainFragment(settingsFragment);
    }

}
