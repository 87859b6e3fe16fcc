/*
 * Click handler for the bar's settings button: it hides the whole bar, then pushes a new
 * SiteOptionsFragment onto the navigation's page panel.
 */
package com.talvinia.comicsd.widget;

import android.view.View;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.controller.site.SiteOptionsFragment;

final class SettingsClickListener implements View.OnClickListener {
    private final UCSection1Bar view;

    private SettingsClickListener(UCSection1Bar view) {
        this.view = view;
    }

    public static View.OnClickListener create(UCSection1Bar view) {
        return new SettingsClickListener(view);
    }

    @Override
    public final void onClick(View v) {
        // The bar is hidden before the fragment is shown, and nothing here shows it again.
        view.setVisibility(View.GONE);
        Navigator.pushFragment(view.navigation.pagePanel, new SiteOptionsFragment());
    }
}
