/*
 * Base class for LocalFragment; its onStart only delegates to BaseFragment.
 */
package com.talvinia.comicsd.controller.fragment;

import com.talvinia.comicsd.controller.BaseFragment;

public class LocalBaseFragment extends BaseFragment
{
    @Override
    public void onStart()
    {
        super.onStart();
    }
}
