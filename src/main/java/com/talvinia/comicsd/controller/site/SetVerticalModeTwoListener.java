/*
 * Selects vertical mode 2. setVerticalModel saves it and rechecks the three mode radios, but only
 * when the mode actually changes.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SetVerticalModeTwoListener implements View.OnClickListener {
    private final SiteOptionsPanel siteOptionsPanel;

    private SetVerticalModeTwoListener(final SiteOptionsPanel siteOptionsPanel) {
        this.siteOptionsPanel = siteOptionsPanel;
    }
    
    public static View.OnClickListener create(final SiteOptionsPanel siteOptionsPanel) {
        return new SetVerticalModeTwoListener(siteOptionsPanel);
    }

    @Override
    public final void onClick(final View view) {
        this.siteOptionsPanel.setVerticalModel(2);
    }
}
