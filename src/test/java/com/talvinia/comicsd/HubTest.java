/*
 * Builds the hub without TestSupport's setup and, after running queued main-thread work, checks
 * its layout: the panorama's first child, a LinearLayout, holds three pages, and the shortcut
 * grid's adapter has six entries.
 */
package com.talvinia.comicsd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.talvinia.comicsd.controller.HubNavigationActivity;
import com.talvinia.comicsd.widget.PanoramaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HubTest {
    @Test
    public void hubShowsThreePagesAndSixShortcuts() {
        HubNavigationActivity activity = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        // Without idling, work posted during setup would not have run by the time the views are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        PanoramaView panorama = activity.findViewById(R.id.panoramaView);
        assertEquals(3, ((LinearLayout) panorama.getChildAt(0)).getChildCount());
        GridView shortcuts = activity.findViewById(R.id.tile2List);
        assertEquals(6, shortcuts.getAdapter().getCount());
    }
}
