/*
 * Fills the hot-items grid of a SiteMainFragment. Each TextItem from siteData.sources becomes a
 * cell with its title and a cover loaded by ImageManager, and the base ListHeaderAdapter uses
 * createHeaderView for the header slots counted by getHeaderCount. All content is read from the
 * owner's siteInfo and activity, so the owner must have both set before the grid asks for views.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.TextItem;
import com.talvinia.comicsd.controller.ViewInflater;
import com.talvinia.comicsd.controller.adapter.ListHeaderAdapter;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.Theme;

final class HotsAdapter extends ListHeaderAdapter {
    final SiteMainFragment owner;

    HotsAdapter(SiteMainFragment owner){
        this.owner = owner;
    }

    @Override
    public int getHeaderCount() {
        return 2;
    }

    @Override
    public View createHeaderView() {
        View headerView = ViewInflater.inflateLayout(owner.activity, R.layout.uc_main_hots_header);
        TextView titleView = (TextView) headerView.findViewById(R.id.text);
        titleView.setTextColor(Theme.current().titleColor);
        titleView.setText(this.owner.siteInfo.hots.title);
        return headerView;
    }

    @Override
    public final View getItemView(View convertView, Object itemObj) {
        TextItem item = (TextItem) itemObj;

        if (convertView == null) {
            convertView = ViewInflater.inflateLayout(owner.activity, R.layout.cell_main_hot);
        }

        ImageView icoView = (ImageView) convertView.findViewById(R.id.ico);
        TextView textView = (TextView) convertView.findViewById(R.id.title);

        ViewGroup.LayoutParams layoutParams = icoView.getLayoutParams();
        // A positive ratio sets height = width / ratio. For example, width 300 and ratio 0.75 give
        // height 400. A ratio of zero or below keeps the height from the inflated layout.
        if (owner.siteInfo.hots.ratio > 0) {
            layoutParams.height = (int) (layoutParams.width / owner.siteInfo.hots.ratio);
            icoView.setLayoutParams(layoutParams);
        }
        textView.setText(item.title);

        // Clearing first keeps a recycled cell from showing the previous item's cover until the
        // new one arrives.
        icoView.setImageBitmap(null);
        ImageManager.displayImage(icoView, item.cover);

        return convertView;
    }
}
