/*
 * Shows a chapter one image at a time and turns pages from taps on the page scroller. onStart
 * sizes the tap zones from screenWidth, routes scroller touches through PageTouchListener to
 * onTouch, and calls loadPage, which fetches the grid through pageModel.owner or reuses a grid
 * already filled. showCurrentPage sets busy until onPageShown clears it, and onTouch ignores taps
 * while busy. The page index lives in pageModel.grid.currentIndex, which the tap handling,
 * saveProgress and the preload call all share.
 */
package com.talvinia.comicsd.controller.site;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.loader.ImageManager;

/**
 * Page-at-a-time reader. A short tap in the left or right zone turns the page, and a tap anywhere
 * is passed on to toggleBarAt.
 */
public class ChapterPageController extends BaseSitePage {
    /**
     * ChapterPageFragment assigns these views from its layout in onViewChanged, before onStart
     * uses them.
     */
    HorizontalScrollView pageScroller;
    ImageView pageImage;
    TextView pageIndicator;
    View hintView;

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isHorizontal() {
        return false;
    }

    /**
     * Tap-zone bounds in pixels, set in onStart. With screenWidth 1080, leftZoneEnd is 216 and
     * rightZoneStart is 864, and a tap between them turns no page.
     */
    int leftZoneEnd;
    int rightZoneStart;

    /**
     * busy is true from the moment showCurrentPage starts an image until onPageShown. touchDownX
     * holds the x of the last ACTION_DOWN and feeds the tap test.
     */
    boolean busy = false;
    int touchDownX = 0;

    boolean onTouch(View view, MotionEvent event) {
        // A move of more than 10 px between ACTION_DOWN and ACTION_UP counts as a scroll, not a tap.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            this.touchDownX = (int) event.getX();
        }

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // a short tap in the left or right fifth of the screen turns the page
            if (Math.abs(this.touchDownX - x) <= 10 && !this.busy) {
                // Stepping back from page 0 gives -1, which is clamped to 0 without redrawing or
                // hiding the bar; toggleBarAt is still reached below.
                if (x < this.leftZoneEnd) {
                    pageModel.grid.currentIndex--;

                    if (pageModel.grid.currentIndex < 0) {
                        pageModel.grid.currentIndex = 0;
                    } else {
                        showCurrentPage();
                        pageModel.navigationActivity.hideBar();
                    }
                }

                // Stepping past the last page is undone the same way: with imageCount 20 and index
                // 19 the index becomes 20 and then 19 again, and nothing is redrawn.
                if (x > this.rightZoneStart) {
                    pageModel.grid.currentIndex++;

                    if (pageModel.grid.currentIndex >= pageModel.grid.imageCount) {
                        pageModel.grid.currentIndex = pageModel.grid.imageCount - 1;
                    } else {
                        showCurrentPage();
                        pageModel.navigationActivity.hideBar();
                    }
                }

                // Every accepted tap reaches toggleBarAt, including taps that turned a page.
                pageModel.navigationActivity.toggleBarAt(x, y);
            }
        }

        // Returning false leaves the event unconsumed, so the scroll view still handles its own
        // scrolling.
        return false;
    }

    /**
     * Without refresh and with pages already counted, the existing grid is shown at once.
     * Otherwise the grid is loaded again for currentSection.url, and the page is shown in the
     * callback.
     */
    void loadPage(boolean refresh) {
        if (!refresh && pageModel.grid.imageCount > 0) {
            showCurrentPage();
            return;
        }

        LoadingDialog.showLoading(this);

        pageModel.owner.load(
                pageModel.grid,
                refresh,
                pageModel.currentSection.url,
                pageModel.owner.section, result -> {
                    LoadingDialog.hideLoading(ChapterPageController.this);
                    // A result of 0 means the load succeeded; any other value shows an error toast
                    // instead of a page.
                    if (result == 0) {
                        showCurrentPage();
                    } else {
                        LoadingDialog.showToast("数据解析出错：（");
                    }
                });
    }

    /**
     * Does nothing for an empty grid. For currentIndex 2 of 20 pages the indicator reads 3/20
     * followed by a space and the section title.
     */
    final void showCurrentPage() {
        if (pageModel.grid.imageCount != 0) {
            this.busy = true;
            int index = pageModel.grid.currentIndex;
            pageIndicator.setText(index + 1 + "/" + pageModel.grid.imageCount + " " + pageModel.currentSection.title);
            IntLabel page = pageModel.grid.getItem(index);
            // A page not yet in loadedIds gets a blank image first, so the previous page is not
            // left showing while the new one loads.
            if (!pageModel.loadedIds.contains(page.value)) {
                pageImage.setImageBitmap(null);
            }
            // Progress is saved as soon as the page is chosen, before its image is displayed.
            pageModel.saveProgress();
            ImageManager.displayImage(pageImage, pageModel.owner.section, pageModel.currentSection.url, page, pageModel.sizeCallback);
            // Asks for the following pages to be preloaded; for index 2 the bounds passed are 3
            // and 7.
            pageModel.preloadImages(index + 1, index + 5);
        }
    }

    /**
     * Clearing busy lets onTouch accept taps again.
     */
    @Override
    public final void onPageShown() {
        this.busy = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        hintView.setVisibility(View.GONE);

        // A fifth and four fifths of screenWidth, truncated to whole pixels.
        leftZoneEnd = (int) (screenWidth / 5.0);
        rightZoneStart = (int) (screenWidth / 5.0 * 4.0);

        pageScroller.setOnTouchListener(PageTouchListener.create(this));

        // Passes false so a grid already loaded is reused. ChapterPageFragment overrides loadPage,
        // so there this call is deferred.
        loadPage(false);
    }

}
