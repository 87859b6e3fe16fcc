/*
 * Click handler for a chapter's download button. It passes the Record captured at bind time to the
 * holder's downloadListener, which is read when the click happens, and ignores the click when no
 * downloadListener is set. The private constructor means instances come from create.
 */
package com.talvinia.comicsd.widget.cell;

import android.view.View;

import com.talvinia.comicsd.model.Record;

 final class SectionDownloadListener implements View.OnClickListener {
        private final Record item;
        private final SectionHolder holder;

        private SectionDownloadListener(SectionHolder holder, Record item) {
            this.holder = holder;
            this.item = item;
        }

        public static View.OnClickListener create(SectionHolder holder, Record item) {
            return new SectionDownloadListener(holder, item);
        }

        @Override
        public final void onClick(View view) {

            if (holder.downloadListener != null) {
                holder.downloadListener.onLoaded(item);
            }
        }
    }
