/*
 * Fills the shared book row layout from a DetailItem with its title, update time, status and
 * cover, so detail records get the same row look as the list cells. Theme colors are read on each
 * bind, so a theme switch shows up the next time a row is bound.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.DetailItem;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.Theme;

public final class BookUpdateHolder extends CellHolder{
    public BookUpdateHolder(Context context) {
        super(context, R.layout.cell_book);
    }

    ImageView icon = (ImageView) findView(R.id.ico);
    TextView title = (TextView) findView(R.id.title);
    TextView updateTime = (TextView) findView(R.id.updateTime);
    TextView state = (TextView) findView(R.id.state);

    @Override
    public final void bind(Object object, int position) {
        DetailItem entity = (DetailItem) object;
        title.setText(entity.title);

        updateTime.setText(entity.updateTime);
        state.setText(entity.status);

        updateTime.setTextColor(Theme.getCurrent().textColorSecondary);
        state.setTextColor(Theme.getCurrent().textColorSecondary);

        icon.setImageBitmap(null);
        ImageManager.displayImage(icon, entity.cover);
    }
}
