/*
 * Adapts a list for an AdapterView, with a set number of header rows placed before the data rows.
 * Each position is shifted by getHeaderCount() before it indexes items. With 2 headers and 3
 * items, getCount is 5 and position 2 maps to items.get(0). Only the first header position gets
 * the view from createHeaderView; the later header positions get blank views sized to match it.
 */
package com.talvinia.comicsd.controller.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表前面带若干header行的适配器，header之后为数据项
 * */
public abstract class ListHeaderAdapter extends BaseAdapter{

    /**
     * The number of data items, not headers; it is refreshed from items.
     */
    private int itemCount;
    private List items;

    /**
     * Returns this so calls can be chained. The size is cached here, so later changes to the list
     * need notifyDataSetChanged to show up.
     */
    public final ListHeaderAdapter setItems(List items){
        this.items=items;
        if(this.items!=null){
            itemCount = this.items.size();
        }else{
            itemCount=0;
        }

        return this;
    }

    /**
     * Set when the first header position is rendered. Placeholder rows read its context and
     * height, so that position must be drawn before the other header positions.
     */
    private View headerView;

    public abstract int getHeaderCount();
    public abstract View createHeaderView();

    @Override
    public int getCount() {
        return itemCount + getHeaderCount();
    }

    @Override
    public Object getItem(int position) {
        position -= getHeaderCount();
        if(position<0){

            return null;
        }
        else{
            return items.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Header rows get negative ids, for example -2 and -1 when there are two headers.
        return position - getHeaderCount();
    }


    abstract public View getItemView(View convertView, Object itemObj);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        position -= getHeaderCount();
        if (position < 0) {
            if(position==-getHeaderCount()){//为header
                headerView = createHeaderView();
                convertView = headerView;
            }else{
                //其余header位置用与header同高的占位视图
                convertView = new View(headerView.getContext());
                convertView.setMinimumHeight(headerView.getHeight());
            }

            // Tag "1" marks a header row, so the item branch will not hand this view to
            // getItemView for reuse.
            convertView.setTag("1");
        } else {
            if (convertView == null) {
                convertView = getItemView(null, items.get(position));
            } else {
                if ("1".equals(convertView.getTag())) {
                    convertView = getItemView(null, items.get(position));
                } else {
                    convertView = getItemView(convertView, items.get(position));
                }
            }

            convertView.setTag("2");
        }

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The cached count is refreshed here because getCount never reads the list size directly.
        if (items != null) {
            itemCount = items.size();
        }
        super.notifyDataSetChanged();
    }
}
