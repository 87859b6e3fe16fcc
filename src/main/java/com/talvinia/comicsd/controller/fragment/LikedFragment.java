package com.talvinia.comicsd.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import support.view.api.binding.ViewBindingNotifier;
import support.view.api.binding.ViewBoundListener;
import support.view.api.binding.ViewFinder;

import com.talvinia.comicsd.R;

public final class LikedFragment extends LikedListFragment implements ViewFinder, ViewBoundListener
{
    private final ViewBindingNotifier binder = new ViewBindingNotifier();
    private View rootView;

    @Override
    public final View findView(int id)
    {
        // Returns null before the view is created and after it is destroyed.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onViewsBound(ViewFinder finder)
    {
        titleView = (TextView) finder.findView(R.id.title);
        listView = (ListView) finder.findView(R.id.list);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // This fragment's binder is current and this fragment registered during super.onCreate.
        // The previous binder is restored afterwards.
        ViewBindingNotifier saved = ViewBindingNotifier.swapCurrent(binder);
        ViewBindingNotifier.register(this);
        super.onCreate(savedInstanceState);
        ViewBindingNotifier.swapCurrent(saved);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view from the superclass takes priority. The layout is inflated without attaching,
        // since the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_liked, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared so findView stops returning views from the destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);
        // Listeners run after rootView is set, so findView can resolve ids.
        binder.notifyViewsBound(this);
    }
}
