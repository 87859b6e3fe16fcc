/*
 * Fills a book row from a LinkItem with its title, update time, a status line and a cover image,
 * and tints the secondary text with the current theme's color. The view tree comes from the base
 * class constructor, and the field initializers below look up their views in it.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.LinkItem;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.Theme;

import lib.core.util.StringUtils;

public final class BookBadgeHolder extends CellHolder {
    public BookBadgeHolder(Context context) {
        super(context, R.layout.cell_book);
    }

    /**
     * Field initializers run after super(...) returns, so the inflated layout already exists when
     * these lookups happen, even though they appear after the constructor.
     */
    ImageView icon = (ImageView) findView(R.id.ico);
    TextView title = (TextView) findView(R.id.title);
    TextView updateTime = (TextView) findView(R.id.updateTime);
    TextView state = (TextView) findView(R.id.state);

    @Override
    public final void bind(Object object, int position) {
        LinkItem linkItem = (LinkItem) object;
        title.setText(linkItem.title);
        updateTime.setText(linkItem.updateTime);

        // The source title is appended in brackets only when present. For example, status "A" with
        // source title "B" shows "A[B]", and an empty source title shows just "A".
        if (StringUtils.isEmpty(linkItem.sourceTitle)) {
            state.setText(linkItem.status);
        } else {
            state.setText(linkItem.status + "[" + linkItem.sourceTitle + "]");
        }

        updateTime.setTextColor(Theme.getCurrent().textColorSecondary);
        state.setTextColor(Theme.getCurrent().textColorSecondary);

        icon.setImageBitmap(null);
        ImageManager.displayImage(icon, linkItem.cover);
    }
}
