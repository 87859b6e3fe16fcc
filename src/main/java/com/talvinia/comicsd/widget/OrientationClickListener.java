/*
 * Click handler for the bar's screen button that toggles reading orientation: it swaps the button
 * icon, stores the new mode under the orientation preference and asks the activity for the
 * matching screen orientation.
 */
package com.talvinia.comicsd.widget;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.ReaderSettings;
import lib.core.util.Prefs;

final class OrientationClickListener implements View.OnClickListener {
    private final UCSection1Bar view;
    private OrientationClickListener(UCSection1Bar view) {
        this.view = view;
    }

    public static View.OnClickListener create(UCSection1Bar view) {
        return new OrientationClickListener(view);
    }

    @Override
    public final void onClick(View v) {
        // In vertical mode it stores 1 and requests portrait; otherwise it stores 0 and requests
        // landscape. The icon set in each branch is the opposite of the one initViews picks for
        // the same mode.
        if (ReaderSettings.isVerticalMode()) {
            view.screenButton.setBackgroundResource(R.drawable.screen_l);
            Prefs.setInt("orientation", 1);

            view.navigation.navigationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            view.screenButton.setBackgroundResource(R.drawable.screen_v);
            Prefs.setInt("orientation", 0);

            view.navigation.navigationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
