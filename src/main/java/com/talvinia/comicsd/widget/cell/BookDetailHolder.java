/*
 * Fills the shared book row layout from a Source, putting the title in the title view, the
 * subtitle in the update-time view, the summary in the state view, and the cover in the icon.
 * Views are looked up once, in field initializers that run after the base constructor inflates the
 * layout. After that, bind can be called again and again to reuse the row.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.Source;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.Theme;

public final class BookDetailHolder extends CellHolder {

    public BookDetailHolder(Context context) {
        super(context, R.layout.cell_book);
    }

    ImageView icon = (ImageView) findView(R.id.ico);
    TextView title = (TextView) findView(R.id.title);
    TextView updateTime = (TextView) findView(R.id.updateTime);
    TextView state = (TextView) findView(R.id.state);

    @Override
    public final void bind(Object object, int position) {
        Source entity = (Source) object;

        icon.setImageBitmap(null);
        title.setText(entity.title);
        updateTime.setText(entity.subtitle);

        state.setText(entity.summary);

        updateTime.setTextColor(Theme.getCurrent().textColorSecondary);
        state.setTextColor(Theme.getCurrent().textColorSecondary);

        icon.setImageBitmap(null);
        ImageManager.displayImage(icon, entity.cover);
    }
}
