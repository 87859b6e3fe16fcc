/*
 * Base class for list cells. The constructor inflates a layout, tags the root view with the holder
 * so the holder can be recovered from the view, and wraps the view in a WidgetViewHolder only when
 * asked to. Subclasses look up child views through findView and override bind to fill them.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.talvinia.comicsd.controller.adapter.WidgetViewHolder;

import lib.core.callback.PairCallback;

public abstract class CellHolder {
    public final View view;
    public final WidgetViewHolder tileHolder;

    public PairCallback listener;

    public final Object findView(int id){
        return view.findViewById(id);
    }

    public CellHolder(Context context, int layoutId){
        this(context, layoutId, false);
    }

    public CellHolder(Context context, int layoutId, boolean hasTile){
        view = LayoutInflater.from(context).inflate(layoutId, null);
        view.setTag(this);

        if(hasTile){
            tileHolder = new WidgetViewHolder(view, this);
        }else {
            tileHolder = null;
        }
    }

    /**
     * The default bind only forwards to listener, and only when one is set, so an override that
     * does not call super never reaches the listener.
     */
    public void bind(Object item, int position){
        if(listener != null){
            listener.accept(item, position);
        }
    }
}
