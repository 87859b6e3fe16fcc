/*
 * Turns the full-height option off through setHeightFullScreen(false), which writes
 * isHeightFullScreen to Prefs and rechecks both full-height radios.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class SetFullScreenOffListener implements View.OnClickListener {
    private final SiteOptionsPanel siteOptionsPanel;

    private SetFullScreenOffListener(final SiteOptionsPanel siteOptionsPanel) {
        this.siteOptionsPanel = siteOptionsPanel;
    }
    
    public static View.OnClickListener create(final SiteOptionsPanel siteOptionsPanel) {
        return new SetFullScreenOffListener(siteOptionsPanel);
    }

    @Override
    public final void onClick(final View view) {
        this.siteOptionsPanel.setHeightFullScreen(false);
    }
}
