/*
 * Binds the history layout to HistoryListFragment's view fields through AndroidAnnotations'
 * OnViewChangedNotifier. In onCreate, binder is made the current notifier while this fragment
 * registers itself. This lets notifyViewChanged in onViewCreated call back into onViewChanged,
 * which looks up the list, the title and the clear button in rootView. onCreateView inflates
 * fragment_my_history unless the superclass already supplied a view.
 */
package com.talvinia.comicsd.controller.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;


import com.talvinia.comicsd.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HistoryFragment extends HistoryListFragment implements HasViews, OnViewChangedListener
{
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final View internalFindViewById(int id)
    {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void onViewChanged(HasViews hasViews)
    {
        listView = (ListView) hasViews.internalFindViewById(R.id.list);
        titleView = (TextView) hasViews.internalFindViewById(R.id.title);
        // The clear button may be missing from the layout; in that case no listener is attached.
        View clearBtn = hasViews.internalFindViewById(R.id.clearBtn);

        if (clearBtn != null) {
            clearBtn.setOnClickListener(new ClearButtonListener(this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Swapping binder in makes the registration below land on this fragment's notifier. The
        // previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier saved = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(saved);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A view returned by the superclass takes precedence over the default layout.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_history, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView()
    {
        // Cleared first so internalFindViewById stops returning views from the destroyed layout.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View rootView, Bundle savedInstanceState)
    {
        super.onViewCreated(rootView, savedInstanceState);
        // Listeners run after rootView is set, so internalFindViewById can resolve ids here.
        binder.notifyViewChanged(this);
    }
}
