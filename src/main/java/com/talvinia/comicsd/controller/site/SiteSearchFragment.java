/*
 * Binds the search screen's views and buttons to its layout. Through AndroidAnnotations, onCreate
 * registers this fragment with its own notifier, and onViewCreated triggers onViewChanged, which
 * looks up the list, the keyword box and both buttons on rootView. The two buttons get their click
 * listeners here, while SiteSearchController.onStart wires the list.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.talvinia.comicsd.R;

public final class SiteSearchFragment extends SiteSearchController implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier viewInjector;
    
    public SiteSearchFragment() {
        super();
        this.viewInjector = new OnViewChangedNotifier();
    }
    
    @Override
    public final View internalFindViewById(final int resId) {
        return (this.rootView == null) ? null : this.rootView.findViewById(resId);
    }
    
    @Override
    public final void onViewChanged(final HasViews hasViews) {
        // searchmoreBtn gets SearchMoreClickListener for the broadcast search and searchBtn gets
        // SearchClickListener for the single-source search. The null checks let either button be
        // absent from the layout.
        this.searchMoreButton = (Button)hasViews.internalFindViewById(R.id.searchmoreBtn);
        this.resultList = (ListView)hasViews.internalFindViewById(R.id.list);
        this.searchButton = (Button)hasViews.internalFindViewById(R.id.searchBtn);
        this.keywordInput = (EditText)hasViews.internalFindViewById(R.id.searchKey);
        if (this.searchMoreButton != null) {
            this.searchMoreButton.setOnClickListener(new SearchMoreClickListener(this));
        }
        if (this.searchButton != null) {
            this.searchButton.setOnClickListener(new SearchClickListener(this));
        }
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        // Registration goes into this fragment's own notifier while super.onCreate runs, and the
        // notifier that was current before is restored afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            // The search layout is inflated only when the superclass returns no view.
            this.rootView = layoutInflater.inflate(R.layout.fragment_site_search, viewGroup, false);
        }
        return this.rootView;
    }
    
    @Override
    public final void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewInjector.notifyViewChanged(this);
    }
}
