/*
 * Fills the tags grid. Each Account from siteData.tags becomes a text cell showing its userName,
 * reusing convertView when one is given. The header shows the site's tags title in the current
 * theme's title colour.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.Account;
import com.talvinia.comicsd.controller.ViewInflater;
import com.talvinia.comicsd.controller.adapter.ListHeaderAdapter;
import com.talvinia.comicsd.loader.Theme;

final class TagsAdapter extends ListHeaderAdapter {
    final SiteMainFragment owner;

    TagsAdapter(SiteMainFragment owner){
        this.owner = owner;
    }

    @Override
    public int getHeaderCount() {
        // Three header slots, one more than the hots grid. createHeaderView supplies their
        // content.
        return 3;
    }


    @Override
    public View createHeaderView() {
        View headerView = ViewInflater.inflateLayout(owner.activity, R.layout.uc_main_tags_header);
        TextView titleView = (TextView) headerView.findViewById(R.id.text);
        titleView.setTextColor(Theme.current().titleColor);
        titleView.setText(owner.siteInfo.tags.title);
        return headerView;
    }

    @Override
    public final View getItemView(View convertView, Object itemObj) {
        Account item = (Account) itemObj;

        if (convertView == null) {
            convertView = ViewInflater.inflateLayout(owner.activity, R.layout.cell_main_tag);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(item.userName);

        return convertView;
    }
}
