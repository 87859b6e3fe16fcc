/*
 * Click handler for message-list rows: it reads the Shortcut stored as the clicked view's tag and
 * pushes an SNS screen chosen by that Shortcut's kind.
 */
package com.talvinia.comicsd.controller;

import android.view.View;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.model.Shortcut;
import com.talvinia.comicsd.controller.sns.BoardFragment;
import com.talvinia.comicsd.controller.sns.ChatFragment;
import com.talvinia.comicsd.controller.sns.ChatHubFragment;
import com.talvinia.comicsd.controller.sns.GroupHubFragment;
import com.talvinia.comicsd.controller.sns.SnsUserHubFragment;

final class ShortcutClickListener implements View.OnClickListener {
    private final HubFragment hub;

    private ShortcutClickListener(HubFragment hub) {
        this.hub = hub;
    }

    public static View.OnClickListener create(HubFragment hub) {
        return new ShortcutClickListener(hub);
    }

    @Override
    public final void onClick(View view) {
        Shortcut item = (Shortcut) view.getTag();
        this.hub.getActivity();
        int kind = item.kind;
        // Kind 0 opens ChatFragment, 1 BoardFragment, 2 ChatHubFragment, 3 GroupHubFragment and 4
        // SnsUserHubFragment. Any other kind does nothing. A tag that is not a Shortcut throws
        // ClassCastException at the cast above.
        if (kind == 3) {
            Navigator.pushFragment(this.hub, new GroupHubFragment());
        } else if (kind == 4) {
            Navigator.pushFragment(this.hub, new SnsUserHubFragment());
        } else if (kind != 1) {
            if (kind == 0) {
                Navigator.pushFragment(this.hub, new ChatFragment());
            } else if (kind == 2) {
                Navigator.pushFragment(this.hub, new ChatHubFragment());
            }
        } else {
            Navigator.pushFragment(this.hub, new BoardFragment());
        }
    }
}
