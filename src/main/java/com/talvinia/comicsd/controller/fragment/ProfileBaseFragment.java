/*
 * Base class for ProfileFragment; its onStart only delegates to BaseFragment.
 */
package com.talvinia.comicsd.controller.fragment;

import com.talvinia.comicsd.controller.BaseFragment;

public class ProfileBaseFragment extends BaseFragment
{
    @Override
    public void onStart()
    {
        super.onStart();
    }

}
