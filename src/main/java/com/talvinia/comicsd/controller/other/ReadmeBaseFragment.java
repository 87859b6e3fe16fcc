/*
 * Adds nothing to BaseFragment; ReadmeFragment extends it with its layout.
 */
package com.talvinia.comicsd.controller.other;

import com.talvinia.comicsd.controller.BaseFragment;

public class ReadmeBaseFragment extends BaseFragment {

}
