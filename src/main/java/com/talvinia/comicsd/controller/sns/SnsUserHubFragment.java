package com.talvinia.comicsd.controller.sns;

import android.view.View;

import com.talvinia.comicsd.R;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SnsUserHubFragment extends SnsBaseFragment implements HasViews {

    /**
     * binder is created with the fragment, so it already exists when onCreate hands it to OnViewChangedNotifier
     * before any view is built.
     */
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();
    private android.view.View rootView;
    /**
     * This returns null before onCreateView has run and after onDestroyView, so callers have to
     * handle a missing view.
     */
    public final View internalFindViewById(int id) {
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    public final void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is already set at this point, so any call back into internalFindViewById(int) during this step
        // finds views rather than null.
        binder.notifyViewChanged(this);
    }

    public final android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A layout supplied by the superclass wins. Otherwise the hub layout is inflated
        // unattached, because the fragment's container attaches it.
        if (rootView == null) rootView = inflater.inflate(R.layout.fragment_sns_user_hub, container, false);
        return rootView;
    }

    public final void onDestroyView() {
        // Clearing the reference keeps the destroyed view hierarchy from outliving the view
        // lifecycle.
        rootView = null;
        super.onDestroyView();
    }

    public final void onCreate(android.os.Bundle savedInstanceState) {
        // OnViewChangedNotifier.replaceNotifier is called with binder before super.onCreate and again with its earlier return
        // value afterwards, bracketing superclass creation.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(binder);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
}
