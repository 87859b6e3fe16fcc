/*
 * Adapts a public items list to a RecyclerView using CellHolder objects from the factory. Each new
 * holder's tileHolder is returned, and binding casts it back to WidgetViewHolder to reach the
 * CellHolder, so tileHolder must be a WidgetViewHolder.
 */
package com.talvinia.comicsd.controller.adapter;

import app.util.func.Factory;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.talvinia.comicsd.widget.cell.CellHolder;

import java.util.List;

public final class WidgetRecyclerAdapter extends RecyclerView.Adapter {
    public List items;
    Factory factory;

    public WidgetRecyclerAdapter(Factory factory) {
        this.factory = factory;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CellHolder holder = (CellHolder) factory.create();
        return holder.tileHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((WidgetViewHolder) holder).widget.bind(items.get(position), position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
