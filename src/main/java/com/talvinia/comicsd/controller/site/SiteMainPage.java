/*
 * Concrete SiteMainFragment that inflates fragment_site_main and binds its views through
 * OnViewChangedNotifier. onCreate installs binder, onViewCreated fires it, and onViewChanged
 * copies four views into the inherited fields before onStart uses them. loadContent is overridden,
 * so every load, including the first one from onStart and each refresh click, is posted to the
 * main thread. After the delay, RefreshRunnable runs the inherited loading code.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Handler;
import android.os.Looper;
import android.view.View;


import com.talvinia.comicsd.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SiteMainPage extends SiteMainFragment implements HasViews,OnViewChangedListener {

    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private android.view.View rootView;
    public final View internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so any view lookup made then
        // yields null.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    public final void onViewChanged(HasViews finder) {
        this.refreshButton = (android.widget.Button) finder.internalFindViewById(R.id.refreshBtn);
        this.panorama = (com.talvinia.comicsd.widget.PanoramaView) finder.internalFindViewById(R.id._scrollView);
        this.titleText = (android.widget.TextView) finder.internalFindViewById(R.id.title);
        this.searchButton = (android.widget.Button) finder.internalFindViewById(R.id.searchBtn);

    }

    private Handler handler;

    public final void loadContent(final boolean isNew){
        // The load waits 300 ms on the main-looper handler. RefreshRunnable then calls
        // loadContentNow, which bypasses this override.
        handler.postDelayed(new RefreshRunnable(this,isNew),300);
    }

    //延迟结束后执行父类的加载
    void loadContentNow(boolean isNew) {
        super.loadContent(isNew);
    }

    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }

    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_site_main, container, false);
        return rootView;
    }

    public final void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    public final void onCreate(android.os.Bundle savedInstanceState) {
        // OnViewChangedNotifier is given binder and then this object before super.onCreate. The earlier value is
        // passed back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    {
        // Created at construction on the main looper, so posted loads run on the UI thread
        // whichever thread calls loadContent.
        handler = new Handler(Looper.getMainLooper());
    }
}
