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
        SectionPage page = owner;
        Integer state = (Integer) status;
        Bitmap bitmap = (Bitmap) bitmapObj;
        IntLabel label = (IntLabel) labelObj;

        // Status 0 means the bitmap loaded. Any other value takes the index out of pending so a
        // later preload asks for it again.
        if (state.intValue() == 0) {
            page.loadedIds.add(Integer.valueOf(label.value));
            page.pagePanel.onBitmapLoaded(label, bitmap);
        } else {
            page.pendingIds.remove(Integer.valueOf(label.value));
        }
    }
}
