/*
 * Empty base that FriendsFragment extends with the friends layout.
 */
package com.talvinia.comicsd.controller.sns;

import com.talvinia.comicsd.controller.BaseFragment;

public class FriendsBaseFragment extends BaseFragment {
}
