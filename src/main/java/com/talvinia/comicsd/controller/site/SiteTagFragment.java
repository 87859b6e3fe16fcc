package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import b.a.a.a.b_2;
import b.a.a.a.c_2;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.widget.UCHeaderTitle;

/**
 * Fragment for fragment_site_tag. It binds listView and headerTitle and defers the inherited
 * loadData.
 */
public final class SiteTagFragment  extends SiteListFragment implements b_2, b.a.a.a.a_2 {
    private final c_2 lifecycleHelper = new c_2();
    private View rootView;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Looks up a child of the inflated root. Returns null before onCreateView and after
     * onDestroyView.
     */
    @Override
    public final View a(int paramInt)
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
    public final void a(b.a.a.a.a_2 paramBindFinder){
        listView = (ListView)paramBindFinder.a(R.id.list);
        headerTitle = (UCHeaderTitle)paramBindFinder.a(R.id.title);
    }

    /**
     * The value from the first call is handed back after super.onCreate. Keep the calls on both
     * sides of super.onCreate in this order.
     */
    @Override
    public final void onCreate(Bundle paramBundle) {
        c_2 localBindHelper = c_2.a(this.lifecycleHelper);
        c_2.a((b_2) this);
        super.onCreate(paramBundle);
        c_2.a(localBindHelper);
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
        this.lifecycleHelper.a((b.a.a.a.a_2) this);
    }
}
