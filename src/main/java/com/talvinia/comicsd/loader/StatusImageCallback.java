/*
 * Turns background image-load events into ResultListener calls with a numeric status: 0 with the
 * bitmap on success, -1 on failure and -2 on cancellation, each carrying the IntLabel. A null
 * listener is allowed and turns every event into a no-op. Start events are ignored.
 */
package com.talvinia.comicsd.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.talvinia.comicsd.model.IntLabel;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import lib.core.callback.ResultListener;

final class StatusImageCallback implements ImageLoadingListener {
    final ResultListener callback;
    final IntLabel item;

    StatusImageCallback(ResultListener callback, IntLabel item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        if (this.callback != null) {
            this.callback.onResult(-2, null, this.item);
        }
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        if (this.callback != null) {
            // ImageTaskCallback ignores this status, so failed or cancelled loads still count
            // toward chapter completion.
            this.callback.onResult(0, bitmap, this.item);
        }
    }

    @Override
    public final void onLoadingFailed(String uri, View view, FailReason reason) {
        if (this.callback != null) {
            this.callback.onResult(-1, null, this.item);
        }
    }

}
