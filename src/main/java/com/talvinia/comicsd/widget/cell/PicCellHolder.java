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

        public PicCellHolder(Context context, boolean isTile) {
            super(context, R.layout.cell_pic, isTile);

            image = (ImageView) findView(R.id.imgView);
        }

        @Override
        public final void bind(Object item, int position) {
            IntLabel nb = (IntLabel) item;

            // Requires the static navigator to be set before any page cell binds.
            SectionPage comicView = Section1NavigationActivity.navigator;

            //设置初始大小
            ViewGroup.LayoutParams params = image.getLayoutParams();
            // Only grows the image to the panel's item size, never shrinks it, so a larger size
            // set later survives rebinding.
            if (params.width < comicView.pagePanel.screenWidth) {
                params.width = comicView.pagePanel.screenWidth;
                params.height = comicView.pagePanel.screenHeight;
                image.setLayoutParams(params);
            }

            // A page loads only once its position is in loadedIds; other pages are blanked so a
            // reused cell can't show another page's image.
            if(comicView.loadedIds.contains(position)) {
                ImageManager.displayImage(image,
                        comicView.owner.section,
                        comicView.currentSection.name,
                        nb,
                        comicView.sizeCallback);
            }else{
                image.setImageBitmap(null);
            }
        }
}
