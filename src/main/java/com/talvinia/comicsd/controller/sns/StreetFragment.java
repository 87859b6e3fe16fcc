/*
 * Comic street screen that binds the list from its layout and defers loading. onCreate registers
 * this fragment on its own notifier, and onViewCreated fires it so onViewChanged binds listView.
 * StreetBaseFragment.onStart then calls loadComics, which this override turns into a delayed task
 * on the main looper.
 */
package com.talvinia.comicsd.controller.sns;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.talvinia.comicsd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StreetFragment extends StreetBaseFragment implements HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so the deferred load touches the list on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final View internalFindViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public final void loadComics() {
        // Defers the base load by 200 ms. DelayedStreetLoadTask later calls loadComicsSuper.
        handler.postDelayed(new DelayedStreetLoadTask(StreetFragment.this),200);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Binds the list that StreetBaseFragment.onStart and loadComics use.
        listView = (ListView) hasViews.internalFindViewById(R.id.list);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Registered after the swap so this listener joins the notifier that onViewCreated fires
        // later.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            // Uses this layout only when the base class returns no view.
            contentView = inflater.inflate(R.layout.fragment_sns_street, group, false);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        // Clearing the root makes internalFindViewById return null once the view is destroyed.
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Calls the base loadComics directly. The override would only post another delayed task.
     */
    void loadComicsSuper() {
        super.loadComics();
    }
}
