/*
 * Selects vertical mode 1. setVerticalModel saves it and rechecks the three mode radios, but only
 * when the mode actually changes.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SetVerticalModeOneListener implements View.OnClickListener {
    private final SiteOptionsPanel siteOptionsPanel;

    private SetVerticalModeOneListener(final SiteOptionsPanel siteOptionsPanel) {
        this.siteOptionsPanel = siteOptionsPanel;
    }
    
    public static View.OnClickListener create(final SiteOptionsPanel siteOptionsPanel) {
        return new SetVerticalModeOneListener(siteOptionsPanel);
    }

    @Override
    public final void onClick(final View view) {
        this.siteOptionsPanel.setVerticalModel(1);
    }
}
