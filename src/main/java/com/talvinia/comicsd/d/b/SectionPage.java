package com.talvinia.comicsd.d.b;

import android.app.FragmentTransaction;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.model.Record;
import com.talvinia.comicsd.controller.site.BaseSitePage;
import com.talvinia.comicsd.controller.site.Section1NavigationActivity;
import com.talvinia.comicsd.d.ModelBase;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.loader.db.BookDao;

import java.util.ArrayList;
import java.util.List;
import lib.core.callback.ResultListener;

public final class SectionPage extends ModelBase {
    public Section1NavigationActivity navigationActivity;
    public BaseSitePage pagePanel;
    public BookDetail book;             // the book catalog
    public ChapterGrid grid;            // the chapter's image list
    public Record currentSection;       // current section record
    public SourceSite owner;            // the source site

    // Preload state
    public List loadedIds = new ArrayList();      // loaded image IDs
    public List pendingIds = new ArrayList();     // pending image IDs
    /**
     * Starts at -1 so the first preload call is never skipped.
     */
    int lastFirst = -1;                 // last preload first index

    // Callbacks
    public ResultListener imageCallback = new BitmapLoadCallback(this);
    public ResultListener sizeCallback = new ImageSizeCallback(this);

    public final void saveProgress() {
        // Progress is saved under the section url together with grid.currentIndex.
        BookDao.saveProgress(this.book, this.currentSection.url,
                Integer.valueOf(this.grid.currentIndex));
    }


    public final void preloadImages(int firstIndex, int lastIndex) {
        // Calls with the same firstIndex as the last one return early. The value is recorded only
        // once there are images to fetch.
        if (this.lastFirst == firstIndex) {
            return;
        }

        // With no images loaded there is nothing to prefetch.
        if (this.grid.imageCount == 0) {
            return;
        }
        this.lastFirst = firstIndex;

        int i = firstIndex < 0 ? 0 : firstIndex;
        // The range is clamped to the images that exist. For example, with 10 images and a request
        // for -2..12, indexes 0..9 are fetched.
        int end = lastIndex >= this.grid.imageCount
                ? this.grid.imageCount - 1 : lastIndex;

        for (; i <= end; i++) {
            // pendingIds prevents a second request for the same index; the callbacks remove failed
            // ones so they can be requested again.
            if (!this.pendingIds.contains(i)) {
                this.pendingIds.add(i);
                ImageManager.prefetchImage(this.owner.section, this.currentSection.url,
                        this.grid.getItem(i), this.imageCallback);
            }
        }
    }

    public final void showPage(BaseSitePage page) {
        // pagePanel is set before the transaction, so callbacks that arrive later reach the new
        // page.
        this.pagePanel = page;
        FragmentTransaction fm = this.navigationActivity.getFragmentManager()
                .beginTransaction();
        fm.replace(R.id.frame_layout, page);
        fm.commit();
    }
}
