/*
 * Makes isReady report true for every subclass, and being final keeps any subclass from changing
 * that.
 */
package com.talvinia.comicsd.controller.site;

public abstract class AlwaysEnabledBaseController extends BaseSitePage {
    public AlwaysEnabledBaseController() { }

    @Override
    public final boolean isReady() {
        return true;
    }
}
