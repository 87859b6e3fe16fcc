/*
 * Shows one page image of the chapter being read. bind reads shared state from the static
 * Section1NavigationActivity.navigator, so that field must be set before any bind. A page is only
 * loaded when its position is in navigator.loadedIds; otherwise the image is cleared.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.controller.site.Section1NavigationActivity;
import com.talvinia.comicsd.d.b.SectionPage;
import com.talvinia.comicsd.loader.ImageManager;

 public final class PicCellHolder extends CellHolder {
        public final ImageView image ;

        public PicCellHolder(Context context, boolean hasTile) {
            super(context, R.layout.cell_pic, hasTile);

            image = (ImageView) findView(R.id.imgView);
        }

        @Override
        public final void bind(Object item, int position) {
            IntLabel page = (IntLabel) item;

            SectionPage navigator = Section1NavigationActivity.navigator;

            //设置初始大小
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // The image is only ever widened. For example, a width of 0 on a screen of 1080 by
            // 1920 becomes 1080 by 1920, while a width already at least 1080 is left alone, and so
            // is its height.
            if (params.width < navigator.pagePanel.screenWidth) {
                params.width = navigator.pagePanel.screenWidth;
                params.height = navigator.pagePanel.screenHeight;
                image.setLayoutParams(params);
            }

            if(navigator.loadedIds.contains(position)) {
                ImageManager.displayImage(image,
                        navigator.owner.section,
                        navigator.currentSection.url,
                        page,
                        navigator.sizeCallback);
            }else{
                image.setImageBitmap(null);
            }
        }
}
