package com.talvinia.comicsd.controller.site;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import b.a.a.a.b_2;
import b.a.a.a.c_2;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.widget.UCBlock;
import com.talvinia.comicsd.widget.UCButton1;

/**
 * Fragment for fragment_site_book. It binds all view fields and defers loading and scrolling.
 */
public final class SiteBookFragment extends SiteBookBaseFragment implements b.a.a.a.a_2, b_2 {
    private final c_2 lifecycleHelper = new c_2();
    private View rootView;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Looks up a child of the inflated root. Returns null before onCreateView and after
     * onDestroyView.
     */
    @Override
    public final View a(int paramInt) {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(paramInt);
    }

    /**
     * Scrolls 100 ms later on the main looper, after the list has been bound in showBookInfo.
     */
    @Override
    public final void scrollToLastRead() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SiteBookFragment.super.scrollToLastRead();
            }
        }, 100);
    }

    /**
     * Every view field that the base onStart and showBookInfo touch must be set here. An id
     * missing from the layout leaves a null they dereference.
     */
    @Override
    public final void a(b.a.a.a.a_2 paramBindFinder) {
        this.authorText = ((TextView) paramBindFinder.a(R.id.author));
        this.sortButton = ((UCButton1) paramBindFinder.a(R.id.sortBtn));
        this.toolbar = paramBindFinder.a(R.id.toolbar);
        this.searchMoreButton = ((Button) paramBindFinder.a(R.id.searchmoreBtn));
        this.refreshButton = ((UCButton1) paramBindFinder.a(R.id.refreshBtn));
        this.sourceBlock = ((UCBlock) paramBindFinder.a(R.id.srcBtn));
        this.coverImage = ((ImageView) paramBindFinder.a(R.id.logo));
        this.introText = ((TextView) paramBindFinder.a(R.id.intro));
        this.downloadAllButton = ((Button) paramBindFinder.a(R.id.downallBtn));
        this.headerView = paramBindFinder.a(R.id.header);
        this.sectionList = ((ListView) paramBindFinder.a(R.id.sectionList));
        this.titleText = ((TextView) paramBindFinder.a(R.id.title));
        this.likeButton = ((UCButton1) paramBindFinder.a(R.id.likeBtn));
        this.deleteAllButton = ((Button) paramBindFinder.a(R.id.deleteallBtn));
        this.footerBar = paramBindFinder.a(R.id.footerBar);
        this.playButton = ((UCButton1) paramBindFinder.a(R.id.playBtn));
    }

    /**
     * Runs the base loadBook 300 ms later on the main looper. isRefresh is captured as final for
     * the Runnable.
     */
    @Override
    public final void loadBook(final boolean isRefresh) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SiteBookFragment.super.loadBook(isRefresh);
            }
        }, 300);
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
    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        // A view from the superclass wins. fragment_site_book is inflated only when the superclass
        // returns null.
        this.rootView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
        if (this.rootView == null) {
            this.rootView = paramLayoutInflater.inflate(R.layout.fragment_site_book, paramViewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super, so a(int) returns null once the view is gone.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View paramView, Bundle paramBundle) {
        super.onViewCreated(paramView, paramBundle);
        // Runs once the view exists, so a(int) can resolve the child ids.
        this.lifecycleHelper.a((b.a.a.a.a_2) this);
    }
}
