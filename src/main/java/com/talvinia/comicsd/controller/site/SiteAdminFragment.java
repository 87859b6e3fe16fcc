/*
 * Binds SiteAdminBaseFragment to the fragment_site_admin layout. onCreateView inflates that layout
 * unless the base class supplies a view, and keeps it as rootView for id lookups. Once
 * onViewCreated fires, the notifier calls onViewChanged, which fills headerTitle and listView.
 * loadSiteList is overridden to run the base version 200 ms later on the main thread.
 */
package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;


import com.talvinia.comicsd.R;
import com.talvinia.comicsd.widget.UCHeaderTitle;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SiteAdminFragment  extends SiteAdminBaseFragment implements OnViewChangedListener, HasViews {
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Posts to the main looper, so the deferred base load runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final View internalFindViewById(int id)
    {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public final void loadSiteList() {
        // The base loadSiteList runs 200 ms after the call instead of at once, including when the
        // base class calls loadSiteList itself.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SiteAdminFragment.super.loadSiteList();
            }
        },200);
    }

    @Override
    public final void onViewChanged(HasViews hasViews){
        // Each field stays null if its id is missing from the layout or the view is already
        // destroyed.
        headerTitle = (UCHeaderTitle)hasViews.internalFindViewById(R.id.title);
        listView = (ListView)hasViews.internalFindViewById(R.id.list);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate, so the registration attaches to
        // this fragment's own notifier; the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Prefers a view from the base class. Otherwise it inflates fragment_site_admin without
        // attaching it, because the framework adds the returned view to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null){
            this.rootView = inflater.inflate(R.layout.fragment_site_admin, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView(){
        // Cleared before super, so internalFindViewById(int) returns null once the view is gone.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so internalFindViewById(int) can resolve the child ids.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
