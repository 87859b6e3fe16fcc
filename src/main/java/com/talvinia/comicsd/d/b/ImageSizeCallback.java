/*
 * Sizes a page's image view once its bitmap is known, scaling the view to the screen width or
 * height while keeping the bitmap's aspect ratio. A null bitmap instead removes the label's id
 * from pendingIds. Both outcomes end by notifying the page panel, which is reached through the
 * owning SectionPage along with the shared id lists.
 */
package com.talvinia.comicsd.d.b;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.loader.ReaderSettings;
import lib.core.callback.ResultListener;

final class ImageSizeCallback implements ResultListener {
    private final SectionPage owner;

    ImageSizeCallback(SectionPage owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object viewObj, Object bitmapObj, Object labelObj) {
        View view = (View) viewObj;
        Bitmap bitmap = (Bitmap) bitmapObj;
        IntLabel label = (IntLabel) labelObj;

        if (bitmap != null) {
            // The check keeps each id in loadedIds at most once.
            if (!owner.loadedIds.contains(label.value)) {
                owner.loadedIds.add(Integer.valueOf(label.value));
            }

            int bw = bitmap.getWidth();
            int bh = bitmap.getHeight();

            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // When the panel is ready, its orientation alone decides the fit: vertical fills the
            // width and horizontal fills the height.
            if (owner.pagePanel.isReady()) {
                if (!owner.pagePanel.isHorizontal()) {
                    lp.width = owner.pagePanel.screenWidth;
                    lp.height = (int) (bh * 1.0 / bw * owner.pagePanel.screenWidth);
                } else {
                    lp.height = owner.pagePanel.screenHeight;
                    lp.width = (int) (bw * 1.0 / bh * owner.pagePanel.screenHeight);
                }
            } else {
                // Otherwise, unless full-height mode is on, a bitmap that is wider in proportion
                // than the screen fills the width. For example, a 1000x500 bitmap (ratio 2.0) with
                // screenRatio 0.5 and screenWidth 1080 becomes 1080x540.
                if (!ReaderSettings.isHeightFullScreen()
                        && bw * 1.0f / bh > owner.pagePanel.screenRatio) {
                    lp.width = owner.pagePanel.screenWidth;
                    lp.height = (int) (bh * 1.0 / bw * owner.pagePanel.screenWidth);
                } else {
                    lp.height = owner.pagePanel.screenHeight;
                    lp.width = (int) (bw * 1.0 / bh * owner.pagePanel.screenHeight);
                }
            }
            view.setLayoutParams(lp);
        } else {
            owner.pendingIds.remove(Integer.valueOf(label.value));
        }

        owner.pagePanel.onPageShown();
    }
}
