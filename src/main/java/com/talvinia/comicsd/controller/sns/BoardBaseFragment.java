/*
 * Empty BaseFragment subclass that BoardFragment extends with its board layout.
 */
package com.talvinia.comicsd.controller.sns;

import com.talvinia.comicsd.controller.BaseFragment;

public class BoardBaseFragment extends BaseFragment {
}
