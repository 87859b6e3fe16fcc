/*
 * Turns right-to-left reading on through setVerticalRightToLeft(true), which writes
 * isVerticalRightToLeft to Prefs and rechecks both radios of that pair.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SetRightToLeftOnListener implements View.OnClickListener {
    private final SiteOptionsPanel siteOptionsPanel;

    private SetRightToLeftOnListener(final SiteOptionsPanel siteOptionsPanel) {
        this.siteOptionsPanel = siteOptionsPanel;
    }
    
    public static View.OnClickListener create(final SiteOptionsPanel siteOptionsPanel) {
        return new SetRightToLeftOnListener(siteOptionsPanel);
    }

    @Override
    public final void onClick(final View view) {
        this.siteOptionsPanel.setVerticalRightToLeft(true);
    }
}
