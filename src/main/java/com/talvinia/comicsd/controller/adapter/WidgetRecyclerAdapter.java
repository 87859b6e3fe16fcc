package com.talvinia.comicsd.controller.adapter;

import app.util.func.Factory;

import android.support.v7.widget.bi;
import android.support.v7.widget.ce;

import com.talvinia.comicsd.widget.cell.CellHolder;

import java.util.List;

/**
 * Each cell is built by the factory. Binding expects every holder to be a WidgetViewHolder.
 */
public final class WidgetRecyclerAdapter extends bi {
    public List items;
    Factory factory;

    public WidgetRecyclerAdapter(Factory factory) {
        this.factory = factory;
    }

    @Override
    public final ce a() {
        CellHolder holder = (CellHolder) factory.create();
        // This must be a WidgetViewHolder, or the cast during binding fails.
        return holder.tileHolder;
    }

    @Override
    public final void a(ce holder, int position) {
        ((WidgetViewHolder) holder).widget.bind(items.get(position), position);
    }

    @Override
    public final int b() {
        return items.size();
    }
}
