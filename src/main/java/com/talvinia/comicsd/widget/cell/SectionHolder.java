/*
 * Shows one chapter row in a book's chapter list. bind marks the row as selected when record.count
 * equals bookDetail.urlHash, and hides the download button when the url's hash is already in
 * bookDetail.downloadedHashes. It also gives the block and the button click handlers that pass the
 * Record to blockListener or downloadListener. The BookDetail is shared with the caller, so
 * changes to its urlHash or downloadedHashes appear only on the next bind.
 */
package com.talvinia.comicsd.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.Record;
import com.talvinia.comicsd.model.ThemeColors;
import com.talvinia.comicsd.d.b.BookDetail;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.UCBlock;
import com.talvinia.comicsd.widget.UCButton1;

import lib.core.callback.PageChangeListener;

import java.util.Iterator;

/**
 * 章节样式
 * */
public final class SectionHolder extends CellHolder {

    /**
     * The owning screen sets these fields. The per-bind click handlers read them at click time, so
     * they can be assigned before or after bind.
     */
    public PageChangeListener<Record> blockListener;
    public PageChangeListener<Record> downloadListener;

    BookDetail bookDetail;

    UCBlock block;
    TextView title;
    UCButton1 downloadButton;

    public SectionHolder(Context context, BookDetail bookDetail) {
        super(context, R.layout.cell_section);

        this.bookDetail = bookDetail;

        block = (UCBlock) findView(R.id.block);
        title = (TextView) findView(R.id.title);
        downloadButton = (UCButton1) findView(R.id.downBtn);
    }

    @Override
    public final void bind(Object object, int position) {
        Record record = (Record) object;

        title.setText(record.title);

        if (record.count == bookDetail.urlHash) {
            ThemeColors colors = Theme.getColors();

            //选择了
            block.pressedColor =  block.normalColor = Theme.getColors().subColor;
            block.pressedColor = colors.subColor;
            title.setTextColor(Theme.getCurrent().selectedTextColor);
        } else {
            //未选择
            block.pressedColor = block.normalColor = Theme.getColors().subColor;
            block.pressedColor = Theme.getCurrent().blockPressedColor;
            title.setTextColor(Theme.getCurrent().textColor);
        }

        block.refreshState();

        //如果已下载
        int hashCode = record.url.hashCode();
        // Downloaded state is matched by url.hashCode() alone, so urls with equal hashes count
        // as the same chapter. Entries must be Integers or the cast throws.
        Iterator iterator = bookDetail.downloadedHashes.iterator();
        boolean downloaded = false;
        while (iterator.hasNext()) {
            if (((Integer) iterator.next()).intValue() == hashCode) {
                downloaded = true;
                break;
            }
        }

        // A downloaded chapter gets no new download handler, so the hidden button keeps whatever
        // listener an earlier bind gave it.
        if (downloaded) {
            downloadButton.setVisibility(View.GONE);
        } else {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setOnClickListener(SectionDownloadListener.create(this, record));
        }

        // A new handler is made on every bind, so a click on the row always reports the Record the
        // row currently shows, not one from an earlier bind.
        block.setOnClickListener(SectionBlockListener.create(this, record));
    }
}
