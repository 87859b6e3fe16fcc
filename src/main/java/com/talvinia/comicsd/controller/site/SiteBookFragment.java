/*
 * Binds SiteBookBaseFragment to the fragment_site_book layout. onCreateView inflates that layout
 * unless the base class supplies a view. Once onViewCreated fires, the notifier calls
 * onViewChanged, which looks up the widget fields that the base onStart and showBookInfo use.
 * loadBook and scrollToLastRead are overridden to post the base versions to the main thread after
 * 300 ms and 100 ms. onDestroyView drops any posts still pending. The widgets are bound in
 * onViewCreated, which comes before onStart, so the base class finds them set.
 */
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


import com.talvinia.comicsd.R;
import com.talvinia.comicsd.widget.UCBlock;
import com.talvinia.comicsd.widget.UCButton1;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SiteBookFragment extends SiteBookBaseFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();
    private View rootView;
    /**
     * Holds every deferred load and scroll, so onDestroyView can cancel them all at once with a
     * null token.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final View internalFindViewById(int id) {
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public final void scrollToLastRead() {
        // Calls from the base class land here too. For example, with sections already held,
        // onStart leads to a load 300 ms later, whose scroll then runs 100 ms after that, about
        // 400 ms in all.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SiteBookFragment.super.scrollToLastRead();
            }
        }, 100);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each field stays null if its id is missing from the layout, and the base onStart calls
        // methods on most of these fields right away.
        this.authorText = ((TextView) hasViews.internalFindViewById(R.id.author));
        this.sortButton = ((UCButton1) hasViews.internalFindViewById(R.id.sortBtn));
        this.toolbar = hasViews.internalFindViewById(R.id.toolbar);
        this.searchMoreButton = ((Button) hasViews.internalFindViewById(R.id.searchmoreBtn));
        this.refreshButton = ((UCButton1) hasViews.internalFindViewById(R.id.refreshBtn));
        this.sourceBlock = ((UCBlock) hasViews.internalFindViewById(R.id.srcBtn));
        this.coverImage = ((ImageView) hasViews.internalFindViewById(R.id.logo));
        this.introText = ((TextView) hasViews.internalFindViewById(R.id.intro));
        this.downloadAllButton = ((Button) hasViews.internalFindViewById(R.id.downallBtn));
        this.headerView = hasViews.internalFindViewById(R.id.header);
        this.sectionList = ((ListView) hasViews.internalFindViewById(R.id.sectionList));
        this.titleText = ((TextView) hasViews.internalFindViewById(R.id.title));
        this.likeButton = ((UCButton1) hasViews.internalFindViewById(R.id.likeBtn));
        this.deleteAllButton = ((Button) hasViews.internalFindViewById(R.id.deleteallBtn));
        this.footerBar = hasViews.internalFindViewById(R.id.footerBar);
        this.playButton = ((UCButton1) hasViews.internalFindViewById(R.id.playBtn));
    }

    @Override
    public final void loadBook(final boolean isRefresh) {
        // isRefresh is final so the anonymous Runnable can capture it; the base load runs 300 ms
        // later on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SiteBookFragment.super.loadBook(isRefresh);
            }
        }, 300);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate so the registration attaches to
        // this fragment's notifier, and the previous notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to fragment_site_book, inflated without attaching, because the framework adds
        // the returned view to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_site_book, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super, so lookups return null once the view is gone; the delayed load
        // and scroll would only touch that dead view.
        this.rootView = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs once the view exists, so internalFindViewById(int) can resolve the child ids.
        this.lifecycleHelper.notifyViewChanged(this);
    }
}
