/*
 * Concrete vertical reader fragment: inflates the vflow layout, binds hintText, listView and
 * hintView through the androidannotations view-changed notification, and delays loadPage and
 * scrollToCurrent on the main thread before running the VerticalSitePage versions. The binding
 * fires in onViewCreated, before onStart, so the base onStart finds its views set.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.talvinia.comicsd.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VerticalSiteFragment extends VerticalSitePage implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private View rootView;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final View internalFindViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.hintText = (TextView) hasViews.internalFindViewById(R.id.hintText);
        this.listView = (ListView) hasViews.internalFindViewById(R.id.listView);
        this.hintView = hasViews.internalFindViewById(R.id.hintView);
    }

    @Override
    public final void loadPage(final boolean reload) {
        // Delayed by 300 ms; onStart's loadPage(false) returns before any adapter is attached.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VerticalSiteFragment.super.loadPage(reload);
            }
        }, 300);
    }

    @Override
    public final void scrollToCurrent() {
        // Delayed 200 ms so setSelection runs once the list has rows; until then initializing
        // stays true and scroll callbacks do not save progress.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                VerticalSiteFragment.super.scrollToCurrent();
            }
        }, 200);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier so the register call binds to it, then restores the
        // previous one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A superclass view wins; otherwise vflow is inflated unattached, because the fragment
        // host attaches it.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_site_section1_vflow, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super, so internalFindViewById(int) returns null once the view is gone.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.onViewChangedNotifier.notifyViewChanged(this);
    }
    
}
