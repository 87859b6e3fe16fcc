/*
 * Fills a dialog row from a Book, showing its name as the title, its description as the subtitle
 * and its coverUrl as the icon. The view lookups are field initializers, so they run after the
 * base constructor has inflated R.layout.cell_hub_dialog2, even though they appear before the
 * constructor.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.Book;
import com.talvinia.comicsd.loader.ImageManager;

public final class HubDialog2Holder extends CellHolder {

    ImageView icon = (ImageView) findView(R.id.ico);
    TextView title = (TextView) findView(R.id.title);
    TextView subTitle = (TextView) findView(R.id.subTitle);

    public HubDialog2Holder(Context context) {
        super(context, R.layout.cell_hub_dialog2);
    }

    @Override
    public final void bind(Object item, int position) {
        Book entity = (Book) item;

        title.setText(entity.name);
        subTitle.setText(entity.description);

        icon.setImageBitmap(null);
        ImageManager.displayImage(icon, entity.coverUrl);
    }
}
