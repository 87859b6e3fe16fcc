/*
 * Empty subclass of BaseFragment with no members of its own.
 */
package com.talvinia.comicsd.controller.sns;

import com.talvinia.comicsd.controller.BaseFragment;

public class SnsBaseFragment extends BaseFragment {

}
