/*
 * Shows a Shortcut as a colored block in a dialog. The block's colors depend on entity.kind, and
 * the bound Shortcut is stored as the block's tag. One click listener, passed in at construction,
 * serves every bind, and the tag lets that listener find the item that was clicked.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.Shortcut;
import com.talvinia.comicsd.model.ThemeColors;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.UCBlock;

public final class HubDialogHolder extends CellHolder {

    View.OnClickListener clickListener;
    UCBlock block;
    TextView title;

    public HubDialogHolder(Context context, View.OnClickListener clickListener) {
        super(context, R.layout.cell_hub_dialog);

        this.clickListener = clickListener;

        block = (UCBlock) findView(R.id.block);
        title = (TextView) block.findViewById(R.id.title);
    }

    @Override
    public final void bind(Object object, int position) {
        Shortcut entity = (Shortcut) object;

        ThemeColors colors = Theme.getColors();

        // A kind above 0 uses subColor when idle and the theme's block-normal color when pressed.
        // A kind of 0 or below uses mainColor when idle and the theme's block-pressed color when
        // pressed.
        if (entity.kind > 0) {
            block.pressedColor = Theme.getCurrent().blockNormalColor;
            block.normalColor = colors.subColor;
        } else {
            block.pressedColor = Theme.getCurrent().blockPressedColor;
            block.normalColor = colors.mainColor;
        }

        title.setText(entity.name);



        block.setTag(entity);
        block.setOnClickListener(clickListener);
    }
}
