/*
 * Fills the shared book row layout from a LinkItem with its title, update time, newest section
 * text and cover, and tints the secondary text from the current theme.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.LinkItem;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.Theme;

public final class BookSimpleHolder extends CellHolder {
    public BookSimpleHolder(Context context) {
        super(context, R.layout.cell_book);
    }

    /**
     * These lookups run as instance initializers right after the CellHolder constructor inflates
     * R.layout.cell_book, so they depend on that layout containing all four ids. A missing id
     * leaves the field null, and bind then fails when it uses that field.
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
        // Shows newSection on its own, whereas BookBadgeHolder shows status plus sourceTitle.
        state.setText(linkItem.newSection);

        updateTime.setTextColor(Theme.getCurrent().textColorSecondary);
        state.setTextColor(Theme.getCurrent().textColorSecondary);

        icon.setImageBitmap(null);
        ImageManager.displayImage(icon, linkItem.cover);
    }
}
