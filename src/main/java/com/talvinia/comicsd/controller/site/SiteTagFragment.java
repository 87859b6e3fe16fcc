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

/**
 * Fragment for fragment_site_tag. It binds listView and headerTitle and defers the inherited
 * loadData.
 */
public final class SiteTagFragment  extends SiteListFragment implements OnViewChangedListener, HasViews {
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private View rootView;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Looks up a child of the inflated root. Returns null before onCreateView and after
     * onDestroyView.
     */
    @Override
    public final View internalFindViewById(int paramInt)
    {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(paramInt);
    }

    /**
     * Runs the base loadData 200 ms later on the main looper, after onStart has returned.
     */
    @Override
    public final void loadData(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SiteTagFragment.super.loadData();
            }
        },200);
    }

    /**
     * Fills listView and headerTitle. The base onStart dereferences both, so they must be set
     * before it runs.
     */
    @Override
    public final void onViewChanged(HasViews paramBindFinder){
        listView = (ListView)paramBindFinder.internalFindViewById(R.id.list);
        headerTitle = (UCHeaderTitle)paramBindFinder.internalFindViewById(R.id.title);
    }

    /**
     * The value from the first call is handed back after super.onCreate. Keep the calls on both
     * sides of super.onCreate in this order.
     */
    @Override
    public final void onCreate(Bundle paramBundle) {
        OnViewChangedNotifier localBindHelper = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(paramBundle);
        OnViewChangedNotifier.replaceNotifier(localBindHelper);
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
    {
        // A view from the superclass wins. fragment_site_tag is inflated only when the superclass
        // returns null.
        this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        if (this.rootView == null){
            this.rootView = paramLayoutInflater.inflate(R.layout.fragment_site_tag, paramViewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView(){
        // Cleared before super, so a(int) returns null once the view is gone.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View paramView, Bundle paramBundle)
    {
        super.onViewCreated(paramView, paramBundle);
        // Runs once the view exists, so a(int) can resolve the child ids.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
