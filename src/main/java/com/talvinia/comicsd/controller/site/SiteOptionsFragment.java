/*
 * Binds the reader options panel to its layout through AndroidAnnotations. onCreate registers this
 * fragment with its own OnViewChangedNotifier, and onCreateView inflates the options layout unless
 * the superclass supplies a view. onViewCreated then triggers onViewChanged, which fills the radio
 * and subtitle fields that SiteOptionsPanel.onStart styles and wires.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.widget.UCRadio;

public final class SiteOptionsFragment extends SiteOptionsPanel implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier viewInjector;
    
    public SiteOptionsFragment() {
        super();
        this.viewInjector = new OnViewChangedNotifier();
    }
    
    @Override
    public final View internalFindViewById(final int resId) {
        return (this.rootView == null) ? null : this.rootView.findViewById(resId);
    }
    
    @Override
    public final void onViewChanged(final HasViews hasViews) {
        // Ids ending in 1 and 0 are the on and off choices: vcstyle for full height and vhstyle
        // for right-to-left, while vstyle0 to vstyle2 are the vertical modes. No null checks are
        // made, and SiteOptionsPanel.onStart calls methods on each of these ten fields.
        this.fullScreenOn = (UCRadio)hasViews.internalFindViewById(R.id.vcstyle1);
        this.fullScreenOff = (UCRadio)hasViews.internalFindViewById(R.id.vcstyle0);
        this.verticalStyle0 = (UCRadio)hasViews.internalFindViewById(R.id.vstyle0);
        this.subTitle2 = (TextView)hasViews.internalFindViewById(R.id.subTitle2);
        this.subTitle3 = (TextView)hasViews.internalFindViewById(R.id.subTitle3);
        this.rightToLeftOn = (UCRadio)hasViews.internalFindViewById(R.id.vhstyle1);
        this.verticalStyle1 = (UCRadio)hasViews.internalFindViewById(R.id.vstyle1);
        this.rightToLeftOff = (UCRadio)hasViews.internalFindViewById(R.id.vhstyle0);
        this.verticalStyle2 = (UCRadio)hasViews.internalFindViewById(R.id.vstyle2);
        this.subTitle1 = (TextView)hasViews.internalFindViewById(R.id.subTitle1);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        // Making this notifier current during super.onCreate routes the registration into it, and
        // the notifier that was current before is put back afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // A view from the superclass is kept; otherwise the options layout is inflated without
        // being attached to the container.
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_site_options, viewGroup, false);
        }
        return this.rootView;
    }
    
    @Override
    public final void onDestroyView() {
        // Cleared before super so that internalFindViewById returns null once the view is gone.
        this.rootView = null;
        super.onDestroyView();
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Notifying here fills the fields after the view exists and before onStart uses them.
        this.viewInjector.notifyViewChanged(this);
    }
}
