/*
 * Binds the page reader's views from its layout and defers every loadPage call.
 * AndroidAnnotations' OnViewChangedNotifier registers this fragment in onCreate and calls
 * onViewChanged from onViewCreated, which looks the views up on rootView through
 * internalFindViewById. loadPage posts a DelayedLoadRunnable to the main looper, and after 300 ms
 * that runnable calls superLoadPage to run ChapterPageController's own loadPage.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.talvinia.comicsd.R;

public final class ChapterPageFragment extends ChapterPageController implements HasViews, OnViewChangedListener
{
    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier;
    private Handler handler;
    
    public ChapterPageFragment() {
        super();
        this.onViewChangedNotifier = new OnViewChangedNotifier();
        this.handler = new Handler(Looper.getMainLooper());
    }
    
    @Override
    public final View internalFindViewById(final int resId) {
        // Returns null while no view exists, before onCreateView or after onDestroyView.
        return (this.rootView == null) ? null : this.rootView.findViewById(resId);
    }
    
    @Override
    public final void onViewChanged(final HasViews hasViews) {
        // pageIndicator comes from hintText, while hintView is the separate view that onStart
        // hides.
        this.pageScroller = (HorizontalScrollView)hasViews.internalFindViewById(R.id.scrollView);
        this.pageIndicator = (TextView)hasViews.internalFindViewById(R.id.hintText);
        this.hintView = hasViews.internalFindViewById(R.id.hintView);
        this.pageImage = (ImageView)hasViews.internalFindViewById(R.id.imgView);
    }
    
    @Override
    public final void loadPage(final boolean reload) {
        // Each call posts its own task 300 ms ahead on the main thread, so the load requested by
        // onStart runs after onStart has returned.
        this.handler.postDelayed(new DelayedLoadRunnable(this, reload), 300L);
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // This instance's notifier is made current while super.onCreate runs, so the listener
        // registration lands in it. Whatever notifier was current before is put back afterwards.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view from the superclass is kept; the page-click layout is inflated only when the
        // superclass returns null.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_site_section1_click, container, false);
        }
        return this.rootView;
    }
    
    @Override
    public final void onDestroyView() {
        this.rootView = null;
        super.onDestroyView();
    }
    
    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, so the view fields are filled once the view exists and before
        // onStart reads them.
        this.onViewChangedNotifier.notifyViewChanged(this);
    }
    
    /**
     * Entry point for DelayedLoadRunnable; it calls the inherited loadPage and so skips the 300 ms
     * delay of this class's override.
     */
    final void superLoadPage(final boolean reload) {
        super.loadPage(reload);
    }
}
