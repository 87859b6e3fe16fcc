/*
 * Adapts a public items list to a ListView and builds each row's view from a CellHolder made by
 * the factory. Recycled rows are rebound through the CellHolder cast from the view's tag. Items
 * must be set before the list asks for a count.
 */
package com.talvinia.comicsd.controller.adapter;

import app.util.func.Factory;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvinia.comicsd.widget.cell.CellHolder;

import java.util.List;

public final class WidgetListAdapter extends BaseAdapter {
    public List items;
    Factory factory;

    public WidgetListAdapter(Factory factory) {
        this.factory = factory;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Object item = items.get(position);

        // A new holder is created only when there is no view to recycle.
        if (convertView == null) {
            CellHolder holder = (CellHolder) factory.create();

            //获得的数据源填进去
            holder.bind(item, position);

            convertView = holder.view;
        } else {
            ((CellHolder) convertView.getTag()).bind(item, position);
        }

        return convertView;


    }

}
