/*
 * Toggles the owner's intro between a 30-character preview ending in "..." and the full text,
 * using introExpanded as a 0 or 1 flag.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;

final class DescriptionToggleListener implements View.OnClickListener {
    private final SiteBookBaseFragment owner;

    private DescriptionToggleListener(SiteBookBaseFragment owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(SiteBookBaseFragment owner) {
        return new DescriptionToggleListener(owner);
    }

    @Override
    public final void onClick(View view) {
        if (owner.introExpanded > 0) {
            owner.introExpanded = 0;
            // When collapsing an intro of 30 characters or fewer, the full text already shown is
            // left in place, as showBookInfo shows it.
            if (owner.bookData.intro.length() > 30) {
                owner.introText.setText(owner.bookData.intro.substring(0, 30) + "...");
            }
        } else {
            owner.introExpanded = 1;
            owner.introText.setText(owner.bookData.intro);
        }
    }
}
