/*
 * Turns right-to-left reading off through setVerticalRightToLeft(false), which writes
 * isVerticalRightToLeft to Prefs and rechecks both radios of that pair.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SetRightToLeftOffListener implements View.OnClickListener {
    private final SiteOptionsPanel siteOptionsPanel;

    private SetRightToLeftOffListener(final SiteOptionsPanel siteOptionsPanel) {
        this.siteOptionsPanel = siteOptionsPanel;
    }
    
    public static View.OnClickListener create(final SiteOptionsPanel siteOptionsPanel) {
        return new SetRightToLeftOffListener(siteOptionsPanel);
    }

    @Override
    public final void onClick(final View view) {
        this.siteOptionsPanel.setVerticalRightToLeft(false);
    }
}
