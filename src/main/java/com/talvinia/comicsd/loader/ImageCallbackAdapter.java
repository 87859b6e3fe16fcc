package com.talvinia.comicsd.loader;

import android.graphics.Bitmap;
import android.view.View;

import com.talvinia.comicsd.model.IntLabel;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import lib.core.callback.ResultListener;

/**
 * Forwards each listener call to callback as (view, bitmap or null, item). The two single-argument
 * methods pass a null bitmap.
 */
final class ImageCallbackAdapter implements ImageLoadingListener {
    final ResultListener callback;
    final IntLabel item;

    ImageCallbackAdapter(ResultListener callback, IntLabel item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void a(View view) {
        this.callback.onResult(view, null, this.item);
    }

    @Override
    public final void a(View view, Bitmap bitmap) {
        this.callback.onResult(view, bitmap, this.item);
    }

    @Override
    public final void b(View view) {
        this.callback.onResult(view, null, this.item);
    }
}
