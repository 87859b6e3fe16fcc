/*
 * Handles the result of one image prefetch for a SectionPage and updates the loadedIds and
 * pendingIds lists that SectionPage.preloadImages and ImageSizeCallback also use.
 */
package com.talvinia.comicsd.d.b;

import android.graphics.Bitmap;

import com.talvinia.comicsd.model.IntLabel;
import lib.core.callback.ResultListener;

final class BitmapLoadCallback implements ResultListener {
    private final SectionPage owner;

    BitmapLoadCallback(SectionPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object status, Object bitmapObj, Object labelObj) {
        Integer state = (Integer) status;
        Bitmap bitmap = (Bitmap) bitmapObj;
        IntLabel label = (IntLabel) labelObj;

        // Status 0 means success: the id is marked loaded and the bitmap goes to the panel. Any
        // other status removes the id from pendingIds, so a later preloadImages call can request
        // it again.
        if (state.intValue() == 0) {
            owner.loadedIds.add(Integer.valueOf(label.value));
            owner.pagePanel.onBitmapLoaded(label, bitmap);
        } else {
            owner.pendingIds.remove(Integer.valueOf(label.value));
        }
    }
}
