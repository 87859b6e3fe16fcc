/*
 * Hosts a section reader whose pages are shown through the static SectionPage navigator, which
 * must be set before the activity starts and is linked back to this activity in onCreate. Screen
 * orientation is forced from ReaderSettings. The page fragment is then picked from the orientation
 * and the stored verticalModel preference, both at creation and after Back pops a fragment.
 * toggleBarAt shows or hides the toolbar for points near the screen centre, and leaving with an
 * empty back stack clears the static navigator.
 */
package com.talvinia.comicsd.controller.site;

import lib.core.util.Prefs;

import android.app.FragmentManager;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.util.DensityUtil;
import com.talvinia.comicsd.controller.BaseActivity;
import com.talvinia.comicsd.d.b.SectionPage;
import com.talvinia.comicsd.loader.ReaderSettings;
import com.talvinia.comicsd.widget.UCSection1Bar;

public class Section1NavigationActivity extends BaseActivity {
    public static SectionPage navigator;

    UCSection1Bar bar;

    ChapterPageFragment defaultModel = null;
    VerticalSiteFragment singleColumnModel = null;
    HorizontalSiteFragment twoColumnModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section1_navigation);

        navigator.navigationActivity = this;

        // A new activity instance always has bar null here, so the three page fragments are
        // created once per instance and reused by every later showPage call.
        if (bar == null) {
            bar = (UCSection1Bar) this.findViewById(R.id.toolbar);
            defaultModel = new ChapterPageFragment();
            singleColumnModel = new VerticalSiteFragment();
            twoColumnModel = new HorizontalSiteFragment();
        }

        int orientation = this.getRequestedOrientation();

        // Vertical mode requires landscape and the other mode requires portrait. When the
        // requested orientation does not match yet, it is changed and onCreate returns without
        // showing a page. Showing a page is left to a later onCreate that finds the orientation
        // already set.
        if (ReaderSettings.isVerticalMode()) {
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                return;
            }
        } else {
            if (orientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return;
            }
        }

        // Landscape always uses the single-column page. In portrait, verticalModel 2 picks two
        // columns, any other positive value picks one column, and 0 or below picks the chapter
        // page. For example, a value of 1 shows singleColumnModel.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //横屏
            navigator.showPage(singleColumnModel);
        } else {
            //竖屏
            int model = Prefs.getInt("verticalModel");

            if ((model > 0)) {
                if (model == 2) {
                    navigator.showPage(twoColumnModel);
                } else {
                    navigator.showPage(singleColumnModel);
                }
            } else {
                navigator.showPage(defaultModel);
            }
        }
    }

    public final void hideBar() {
        bar.setVisibility(View.GONE);
    }

    public final void toggleBarAt(int x, int y) {
        // The toggle zone is centred on the page panel's screen size. A point toggles the bar only
        // when it is strictly closer than dpToPx(40) pixels horizontally and dpToPx(100) pixels
        // vertically to the centre.
        int center_x = bar.navigation.pagePanel.screenWidth / 2;
        int center_y = bar.navigation.pagePanel.screenHeight / 2;

        int max_w = DensityUtil.dpToPx(40.0F);
        int max_h = DensityUtil.dpToPx(100.0F);

        if (Math.abs(x - center_x) < max_w && Math.abs(y - center_y) < max_h) {
            if (bar.getVisibility() == View.GONE) {
                bar.setVisibility(View.VISIBLE);
            } else {
                bar.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onBackPressed() {
        FragmentManager fm = this.getFragmentManager();
        // With fragments on the back stack, the top one is popped. Outside landscape, the page is
        // then shown again by the same verticalModel rule as in onCreate, and the chapter page
        // only once the navigator's page panel reports ready.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();

            if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                int model = Prefs.getInt("verticalModel");

                if (model > 0) {
                    if (model == 2) {
                        navigator.showPage(twoColumnModel);
                    } else {
                        navigator.showPage(singleColumnModel);
                    }
                } else {
                    if(navigator.pagePanel.isReady()) {
                        navigator.showPage(defaultModel);
                    }
                }
            }
        } else {
            // Clearing the static navigator before finishing drops its reference to this activity.
            navigator = null;
            super.onBackPressed();
        }
    }





}
