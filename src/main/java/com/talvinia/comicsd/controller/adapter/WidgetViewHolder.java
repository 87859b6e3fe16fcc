/*
 * Pairs a row view with the CellHolder that binds data into it, so WidgetRecyclerAdapter can reach
 * the holder when a row is rebound.
 */
package com.talvinia.comicsd.controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvinia.comicsd.widget.cell.CellHolder;

public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public final CellHolder widget;

    public WidgetViewHolder(View view, CellHolder holder) {
        super(view);

        widget = holder;
    }
}
