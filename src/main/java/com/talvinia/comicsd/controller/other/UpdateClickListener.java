package com.talvinia.comicsd.controller.other;

import android.view.View;

import com.talvinia.comicsd.Navigator;

/**
 * Click handler for updateView. It navigates from s to the main fragment.
 */
final class UpdateClickListener implements View.OnClickListener {
    final SettingsFragment s;

    UpdateClickListener(SettingsFragment s) {
        this.s = s;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openMainFragment(s);
    }

}
