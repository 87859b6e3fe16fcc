/*
 * Inflates fragment_my_profile and exposes its views by id through internalFindViewById, which
 * returns null once the view is destroyed. During super.onCreate, binder is swapped in as the
 * current notifier. Binder fires after the view is created, so anything registered on it in that
 * window sees a populated rootView. This fragment registers no listener of its own.
 */
package com.talvinia.comicsd.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.talvinia.comicsd.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileFragment extends ProfileBaseFragment implements HasViews
{
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final View internalFindViewById(int id)
    {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier saved = OnViewChangedNotifier.replaceNotifier(binder);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(saved);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view from the superclass takes precedence; the default layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_profile, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared so internalFindViewById stops returning views from the destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);
        // Runs after rootView is set, so internalFindViewById can resolve ids.
        binder.notifyViewChanged(this);
    }
}
