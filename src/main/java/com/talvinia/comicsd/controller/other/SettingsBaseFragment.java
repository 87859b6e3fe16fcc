/*
 * Adds no members; SettingsFragment builds the settings view on top of it.
 */
package com.talvinia.comicsd.controller.other;

import com.talvinia.comicsd.controller.BaseFragment;

public class SettingsBaseFragment extends BaseFragment {


}
