/*
 * Screen that shows the app version. It inflates its layout, then binds the version label so that
 * VersionFragment.onStart can fill it in. onCreate registers this fragment as a listener on its
 * own notifier, and onCreateView builds and keeps the root view. onViewCreated then fires the
 * notifier, so onViewChanged looks up the label inside that root.
 */
package com.talvinia.comicsd.controller.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvinia.comicsd.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 关于
 */
public final class AboutFragment extends VersionFragment implements HasViews, OnViewChangedListener {
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public final View internalFindViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        versionText = (TextView) hasViews.internalFindViewById(R.id.verText);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // This fragment's notifier is current only while super.onCreate runs, and then the
        // previous one is restored. So the listener registered next goes to this instance's
        // notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_other_about, group, false);
        }
        return contentView;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the root makes lookups return null once the view is gone.
        contentView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        onViewChangedNotifier.notifyViewChanged(this);
    }
}
