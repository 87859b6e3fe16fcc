/*
 * Concrete hub fragment that supplies the layout and binds HubFragment's widget fields through the
 * AndroidAnnotations view-notification API. onCreate registers this fragment with a private
 * notifier, and onCreateView inflates fragment_hub. onViewCreated then fires the notifier, so
 * onViewChanged finds the search and donate buttons, the footer bar and the panorama before
 * HubFragment.onStart uses them. The inherited identity check is also deferred through
 * DelayedVerify.
 */
package com.talvinia.comicsd.controller;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.widget.PanoramaView;
import com.talvinia.comicsd.widget.UCButton2;
import com.talvinia.comicsd.widget.UCFooterBar;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class PanelHubFragment extends HubFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public final View internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }

        return rootView.findViewById(id);
    }

    @Override
    public final void verifyIdentity() {
        // Each call posts a new DelayedVerify on the main looper; one second later it runs
        // HubFragment's check through superVerifyIdentity.
        mainHandler.postDelayed(new DelayedVerify(this), 1000L);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        searchMoreButton = (UCButton2) hasViews.internalFindViewById(R.id.searchmoreBtn);
        footerBar = (UCFooterBar) hasViews.internalFindViewById(R.id.footerBar);
        donateButton = (UCButton2) hasViews.internalFindViewById(R.id.donateBtn);
        panorama = (PanoramaView) hasViews.internalFindViewById(R.id.panoramaView);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The static notifier is swapped for this fragment's own during super.onCreate, so the
        // listener registration lands in delegate. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(delegate);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A plain Fragment's onCreateView returns null, so the layout is inflated here without
        // attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_hub, container, false);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Cleared so internalFindViewById(int) returns null instead of searching a destroyed view.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        delegate.notifyViewChanged(this);
    }

    /**
     * Gives DelayedVerify a way to reach the base implementation, because verifyIdentity is
     * overridden here.
     */
    void superVerifyIdentity() {
        super.verifyIdentity();
    }
}
