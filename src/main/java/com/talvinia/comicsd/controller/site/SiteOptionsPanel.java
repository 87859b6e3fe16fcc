/*
 * Reader options screen with three radio groups: a vertical mode of 0, 1 or 2, and two on/off
 * switches for right-to-left and full-height reading. onStart colours the subtitles from the
 * current theme, reads the saved state, checks the matching radios and attaches one listener per
 * radio. Each listener calls a setter that writes Prefs and rechecks its group. The mode is cached
 * in verticalModel, while the two switches are read back through ReaderSettings after each write.
 */
package com.talvinia.comicsd.controller.site;

import lib.core.util.Prefs;

import android.widget.TextView;

import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.loader.ReaderSettings;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.UCRadio;

public class SiteOptionsPanel extends BaseFragment {
    TextView subTitle1;
    TextView subTitle2;
    TextView subTitle3;
    UCRadio verticalStyle0;
    UCRadio verticalStyle1;
    UCRadio verticalStyle2;

    /**
     * Cached copy of the verticalModel pref; onStart loads it and setVerticalModel compares
     * against it.
     */
    int verticalModel = 0;

    /**
     * Checks exactly one radio for modes 0 to 2; any other value leaves all three unchecked.
     */
    private void updateVerticalModelRadios() {
        verticalStyle0.setIsChecked(verticalModel == 0);
        verticalStyle1.setIsChecked(verticalModel == 1);
        verticalStyle2.setIsChecked(verticalModel == 2);
    }

    /**
     * A repeat tap on the mode already checked writes nothing. Going from 0 to 2 saves 2 and
     * leaves only verticalStyle2 checked.
     */
    void setVerticalModel(int mode) {
        if (verticalModel != mode) {
            verticalModel = mode;
            Prefs.setInt("verticalModel", mode);
            updateVerticalModelRadios();
        }
    }

    UCRadio rightToLeftOff;
    UCRadio rightToLeftOn;

    /**
     * There is no change check here: each tap writes the pref. The radios then show what
     * ReaderSettings returns, not the argument itself.
     */
    void setVerticalRightToLeft(boolean rightToLeft) {
        Prefs.setBoolean("isVerticalRightToLeft", rightToLeft);
        updateRightToLeftRadios();
    }

    private void updateRightToLeftRadios() {
        rightToLeftOff.setIsChecked(!ReaderSettings.isVerticalRightToLeft());
        rightToLeftOn.setIsChecked(ReaderSettings.isVerticalRightToLeft());
    }

    UCRadio fullScreenOff;
    UCRadio fullScreenOn;

    final void setHeightFullScreen(boolean fullScreen){
        Prefs.setBoolean("isHeightFullScreen", fullScreen);
        updateFullScreenRadios();
    }

    private void updateFullScreenRadios(){
        fullScreenOff.setIsChecked(!ReaderSettings.isHeightFullScreen());
        fullScreenOn.setIsChecked(ReaderSettings.isHeightFullScreen());
    }

    @Override
    public void onStart() {
        super.onStart();
        Theme.instance();
        subTitle1.setTextColor(Theme.current().textColor);
        Theme.instance();
        subTitle2.setTextColor(Theme.current().textColor);
        Theme.instance();
        subTitle3.setTextColor(Theme.current().textColor);

        // The mode is reloaded from Prefs on each start, so the cache picks up the value last
        // saved.
        verticalModel = Prefs.getInt("verticalModel");
        updateVerticalModelRadios();
        verticalStyle0.setOnClickListener(SetVerticalModeZeroListener.create(this));
        verticalStyle1.setOnClickListener(SetVerticalModeOneListener.create(this));
        verticalStyle2.setOnClickListener(SetVerticalModeTwoListener.create(this));

        updateRightToLeftRadios();
        rightToLeftOff.setOnClickListener(SetRightToLeftOffListener.create(this));
        rightToLeftOn.setOnClickListener(SetRightToLeftOnListener.create(this));

        updateFullScreenRadios();
        fullScreenOff.setOnClickListener(SetFullScreenOffListener.create(this));
        fullScreenOn.setOnClickListener(SetFullScreenOnListener.create(this));
    }
}
