/*
 * Shows a HubTile as an icon and a label inside a colored block, with one click listener shared by
 * all tiles. The child views are found inside the block. Each bind recolors the block, sets the
 * icon and text, and stores the tile as the block's tag.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.HubTile;
import com.talvinia.comicsd.model.ThemeColors;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.UCBlock;

public final class HubTileHolder extends CellHolder {
    ImageView icon;
    TextView text;
    UCBlock block;

    View.OnClickListener clickListener;

    public HubTileHolder(Context context, View.OnClickListener clickListener) {
        super(context, R.layout.cell_hub_tile2);

        this.clickListener = clickListener;

        block = (UCBlock) findView(R.id.block);
        icon = (ImageView) block.findViewById(R.id.icon);
        text = (TextView) block.findViewById(R.id.text);
    }

    @Override
    public final void bind(Object item, int position) {
        HubTile entity = (HubTile) item;

        ThemeColors colors = Theme.getColors();

        // Only a tile whose code is exactly 96 gets the tint and sub color pair. Every other code
        // falls back to the theme's standard block colors for both the pressed and idle states.
        if (entity.code == 96) {
            block.pressedColor = colors.tintColor;
            block.normalColor = colors.subColor;
        } else {
            block.pressedColor = Theme.getCurrent().blockPressedColor;
            block.normalColor = Theme.getCurrent().blockNormalColor;
        }

        icon.setImageResource(entity.iconRes);
        text.setText(entity.label);

        // The tag carries the bound HubTile for the shared click listener.
        block.setTag(entity);
        block.setOnClickListener(clickListener);
    }
}
