/*
 * Click handler for the bar's source button: it builds a URL from the owner's section and the
 * current section's url, then opens it in the browser from the navigation activity.
 */
package com.talvinia.comicsd.widget;

import android.view.View;

import com.talvinia.comicsd.Navigator;

final class SourceClickListener implements View.OnClickListener {
    private final UCSection1Bar view;
    private SourceClickListener(UCSection1Bar view) {
        this.view = view;
    }

    public static View.OnClickListener create(UCSection1Bar view) {
        return new SourceClickListener(view);
    }

    @Override
    public final void onClick(View v) {
        // Every value is read from the navigation at click time, so it reflects the section
        // current then.
        String url = view.navigation.owner.buildUrl(view.navigation.owner.section, view.navigation.currentSection.url);
        Navigator.openInBrowser(view.navigation.navigationActivity,url);
    }
}
