/*
 * Full-screen popup window whose content view must hold a TextView with id textView; setMessage
 * writes the given text into that view.
 */
package com.talvinia.comicsd.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvinia.comicsd.R;

public final class MessagePopup extends PopupWindow {
    private final View contentView;
    private final TextView messageView;

    public MessagePopup(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = contentView;
        // Looked up once at construction, so the id must already be present in the view passed in.
        messageView = (TextView) contentView.findViewById(R.id.textView);
    }

    public final void setMessage(String text) {
        this.messageView.setText(text);
    }
}
