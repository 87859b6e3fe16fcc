/*
 * Fills a compact update row from a LinkItem, putting the title and the newest section text into
 * two text views that are found once, when the field initializers run after inflation.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.LinkItem;

public final class MainUpdateHolder extends CellHolder {
    public MainUpdateHolder(Context context) {
        super(context, R.layout.cell_main_update);
    }

    TextView title = (TextView) findView(R.id.title);
    TextView time = (TextView) findView(R.id.time);

    @Override
    public final void bind(Object item, int position) {
        LinkItem entity = (LinkItem) item;

        title.setText(entity.title);
        time.setText(entity.newSection);
    }
}
