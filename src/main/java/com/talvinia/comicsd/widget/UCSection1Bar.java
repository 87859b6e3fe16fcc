/*
 * Reader toolbar that inflates uc_section1_bar, looks up its screen, source and settings buttons
 * and attaches one click listener to each. It takes its SectionPage from the static navigator on
 * Section1NavigationActivity at construction, and each listener reads that navigation through this
 * bar when clicked.
 */
package com.talvinia.comicsd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.ReaderSettings;
import com.talvinia.comicsd.controller.site.Section1NavigationActivity;
import com.talvinia.comicsd.d.b.SectionPage;

public class UCSection1Bar extends LinearLayout {
    public SectionPage navigation;

    UCButton2 screenButton;
    UCBlock sourceButton;
    UCButton2 settingsButton;

    public UCSection1Bar(Context context) {
        super(context);
        initViews(context);
    }

    public UCSection1Bar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UCSection1Bar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.uc_section1_bar, this);

        // Read once here, so the navigator must already be set when the bar is inflated; the
        // listeners use it only at click time.
        navigation = Section1NavigationActivity.navigator;

        // The casts require these ids in the inflated layout to be views of these exact widget
        // types.
        screenButton = (UCButton2) findViewById(R.id.screenBtn);
        sourceButton = (UCBlock) findViewById(R.id.srcBtn);
        settingsButton = (UCButton2) findViewById(R.id.setBtn);

        // Sets the starting icon for the current mode; OrientationClickListener swaps it on each
        // click.
        if (ReaderSettings.isVerticalMode()) {
            screenButton.setBackgroundResource(R.drawable.screen_v);
        } else {
            screenButton.setBackgroundResource(R.drawable.screen_l);
        }

        screenButton.setOnClickListener(OrientationClickListener.create(this));
        sourceButton.setOnClickListener(SourceClickListener.create(this));
        settingsButton.setOnClickListener(SettingsClickListener.create(this));
    }
}
