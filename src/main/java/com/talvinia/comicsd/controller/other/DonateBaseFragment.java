/*
 * Empty base for the donation screen, adding nothing to BaseFragment.
 */
package com.talvinia.comicsd.controller.other;

import com.talvinia.comicsd.controller.BaseFragment;

public class DonateBaseFragment extends BaseFragment {

}
