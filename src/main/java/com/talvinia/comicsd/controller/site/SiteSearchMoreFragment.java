/*
 * Binds the search-more screen to its layout through AndroidAnnotations. onCreate registers this
 * fragment with its own notifier, and onCreateView inflates the search-more layout unless the
 * superclass supplies a view. onViewCreated then fills the list, the keyword box and the button.
 * Unlike SiteSearchFragment, it attaches no listeners and leaves that to
 * SiteSearchMoreController.onStart.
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

public final class SiteSearchMoreFragment extends SiteSearchMoreController implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier viewInjector;
    
    public SiteSearchMoreFragment() {
        super();
        this.viewInjector = new OnViewChangedNotifier();
    }
    
    @Override
    public final View internalFindViewById(final int resId) {
        return (this.rootView == null) ? null : this.rootView.findViewById(resId);
    }
    
    @Override
    public final void onViewChanged(final HasViews hasViews) {
        this.resultList = (ListView)hasViews.internalFindViewById(R.id.list);
        this.keywordInput = (EditText)hasViews.internalFindViewById(R.id.searchKey);
        // searchButton is bound to searchmoreBtn. onStart calls methods on all three fields, and
        // no null check is made.
        this.searchButton = (Button)hasViews.internalFindViewById(R.id.searchmoreBtn);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        // This fragment's notifier is current only for the duration of super.onCreate; the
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
            this.rootView = layoutInflater.inflate(R.layout.fragment_site_search_more, viewGroup, false);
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
