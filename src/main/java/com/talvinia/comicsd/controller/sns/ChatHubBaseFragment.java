/*
 * Adds nothing to BaseFragment; ChatHubFragment supplies the hub layout on top.
 */
package com.talvinia.comicsd.controller.sns;

import com.talvinia.comicsd.controller.BaseFragment;

public class ChatHubBaseFragment extends BaseFragment {
}
