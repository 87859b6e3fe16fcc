/*
 * Adapts the image loader's display events to a ResultListener, passing the view, the loaded
 * bitmap or null, and the IntLabel being shown. Cancellation and failure both report a null
 * bitmap, so the listener cannot tell them apart. Start events are ignored.
 */
package com.talvinia.comicsd.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.talvinia.comicsd.model.IntLabel;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import lib.core.callback.ResultListener;

final class ImageCallbackAdapter implements ImageLoadingListener {
    final ResultListener callback;
    final IntLabel item;

    ImageCallbackAdapter(ResultListener callback, IntLabel item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void onLoadingStarted(String uri, View view) {
    }

    @Override
    public final void onLoadingCancelled(String uri, View view) {
        this.callback.onResult(view, null, this.item);
    }

    @Override
    public final void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        // This is the only path that passes a non-null bitmap.
        this.callback.onResult(view, bitmap, this.item);
    }

    @Override
    public final void onLoadingFailed(String uri, View view, FailReason reason) {
        this.callback.onResult(view, null, this.item);
    }
}
