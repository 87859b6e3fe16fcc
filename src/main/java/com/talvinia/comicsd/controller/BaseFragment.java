/*
 * Base fragment that reports pause and resume to an analytics helper and caches the host as a
 * BaseActivity in the public activity field on each onStart. That field stays null until the first
 * onStart, so any code that reads it must run after that.
 */
package com.talvinia.comicsd.controller;

import android.app.Fragment;
import android.os.Bundle;

public abstract class BaseFragment extends Fragment {
    public BaseActivity activity;

    @Override
    public void onPause() {
        super.onPause();
        com.talmetec.core.Analytics.onPause(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        com.talmetec.core.Analytics.onResume(getActivity());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        activity = (BaseActivity) getActivity();
    }

}
