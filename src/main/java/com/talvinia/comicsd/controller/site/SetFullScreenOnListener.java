/*
 * Turns the full-height option on through setHeightFullScreen(true), which writes
 * isHeightFullScreen to Prefs and rechecks both full-height radios.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SetFullScreenOnListener implements View.OnClickListener {
    private final SiteOptionsPanel siteOptionsPanel;

    private SetFullScreenOnListener(final SiteOptionsPanel siteOptionsPanel) {
        this.siteOptionsPanel = siteOptionsPanel;
    }
    
    public static View.OnClickListener create(final SiteOptionsPanel siteOptionsPanel) {
        return new SetFullScreenOnListener(siteOptionsPanel);
    }

    @Override
    public final void onClick(final View view) {
        this.siteOptionsPanel.setHeightFullScreen(true);
    }
}
