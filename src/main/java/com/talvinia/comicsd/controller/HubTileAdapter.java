/*
 * Adapter for the hub's site-tile grid. ListHeaderAdapter takes the header count and header view
 * from here and asks getItemView for each tile. Every cell carries its HubTile as the block's tag
 * and HubFragment.tileClickListener as its click handler, so TileClickListener decides where a tap
 * leads.
 */
package com.talvinia.comicsd.controller;

import android.view.View;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.AppSettings;
import com.talvinia.comicsd.model.HubTile;
import com.talvinia.comicsd.model.ThemeColors;
import com.talvinia.comicsd.controller.adapter.ListHeaderAdapter;
import com.talvinia.comicsd.widget.UCBlock;

final class HubTileAdapter extends ListHeaderAdapter {
    final HubFragment hub;

    @Override
    public int getHeaderCount() {
        return 2;
    }

    HubTileAdapter(HubFragment hub) {
        this.hub = hub;
    }

    @Override
    public final View createHeaderView() {
        View v = ViewInflater.inflateLayout(this.hub.activity, R.layout.header_hub);
        TextView t = v.findViewById(R.id.text);
        t.setText(R.string.hub_title1);
        return v;
    }

    @Override
    public final View getItemView(View convertView, Object obj) {
        HubTile tile = (HubTile) obj;

        // Recycled cells are reused as they are; colours, text, tag and listener are all reset
        // below, so no state from an earlier tile remains.
        if (convertView == null) {
            convertView = ViewInflater.inflateLayout(this.hub.activity, R.layout.cell_hub_tile);
        }

        UCBlock block = convertView.findViewById(R.id.block);
        TextView text = block.findViewById(R.id.text);

        ThemeColors colors = AppSettings.getColors();
        // built-in shortcuts use the theme colours, site tiles the neutral ones
        if ((tile.code > 80 && tile.code < 100) || tile.code == 999) {
            // Codes 81–99 and 999 get theme colours. For example, code 85 is drawn in mainColor
            // and in backColor while pressed. A site tile with code 0 gets the current theme's
            // iconTint, and stroke while pressed.
            block.pressedColor = colors.backColor;
            block.normalColor = colors.mainColor;
        } else {
            block.pressedColor = AppSettings.getCurrent().stroke;
            block.normalColor = AppSettings.getCurrent().iconTint;
        }

        text.setText(tile.label);
        block.setTag(tile);
        block.setOnClickListener(this.hub.tileClickListener);

        return convertView;
    }
}
