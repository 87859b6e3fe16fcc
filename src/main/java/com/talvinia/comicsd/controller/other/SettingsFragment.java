/*
 * Settings screen whose about and update rows open other screens. onCreate registers this fragment
 * on its own notifier, and onCreateView inflates and keeps the root. onViewCreated fires the
 * notifier, which calls onViewChanged to attach the click listeners. Each listener holds this
 * fragment as the source for navigation.
 */
package com.talvinia.comicsd.controller.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvinia.comicsd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 设置
 */
public final class SettingsFragment extends SettingsBaseFragment implements HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final View internalFindViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        // Each row is optional: a layout without that id leaves the row with no handler rather
        // than failing.
        View aboutView = hasViews.internalFindViewById(R.id.aboutView);
        if (aboutView != null) {
            aboutView.setOnClickListener(new AboutClickListener(this));
        }
        View updateView = hasViews.internalFindViewById(R.id.updateView);
        if (updateView != null) {
            updateView.setOnClickListener(new UpdateClickListener(this));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Registration must come after the swap and before super.onCreate, so this listener joins
        // the notifier that onViewCreated fires later.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_other_settings, group, false);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        // Clears the root before the base teardown, so later lookups return null instead of views
        // from the old layout.
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier.notifyViewChanged(this);
    }

}
