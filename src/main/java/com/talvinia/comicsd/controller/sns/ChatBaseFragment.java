/*
 * Empty BaseFragment subclass; ChatFragment adds the chat layout and view lookup.
 */
package com.talvinia.comicsd.controller.sns;

import com.talvinia.comicsd.controller.BaseFragment;

public class ChatBaseFragment extends BaseFragment {
}
