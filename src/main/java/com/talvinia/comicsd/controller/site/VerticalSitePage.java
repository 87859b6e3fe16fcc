/*
 * Vertical image reader built on a ListView, with the same flow as the horizontal page. onStart
 * hides the hint, sets touch and scroll listeners and calls loadPage(false). Scrolling updates the
 * position hint, saves progress after initialization, and moves a preload window starting at the
 * first visible row. Any non-null bitmap redraws the whole list, and every callback hides the
 * loading dialog.
 */
package com.talvinia.comicsd.controller.site;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.widget.cell.PicCellHolder;

public class VerticalSitePage extends AlwaysEnabledBaseController {
    /**
     * 视图组件
     */
    View hintView;
    TextView hintText;
    ListView listView;
    WidgetListAdapter adapter;

    /**
     * 触控状态
     */
    int leftEdge;
    int rightEdge;
    int touchDownX = 0;
    int touchDownY = 0;

    /**
     * Last AbsListView scroll state; the touch listener skips preloading while it is flinging.
     */
    int scrollState;

    /**
     * Window from the last onScroll, reused on moves and when scrolling stops; 0 before any
     * scroll.
     */
    int preloadStart;
    int preloadEnd;

    /**
     * 当前位置
     */
    int lastPosition = -1;

    /**
     * 是否正在初始化
     */
    boolean initializing;

    @Override
    public boolean isHorizontal() {
        return false;
    }

    /**
     * 构造函数
     */
    public VerticalSitePage(){
        // The adapter calls this factory when it needs a cell; activity is read at that time.
        adapter = new WidgetListAdapter(() -> new PicCellHolder(activity, false));
    }

    @Override
    public final void onBitmapLoaded(IntLabel index, Bitmap bitmap) {
        if (bitmap != null) {
            // Rebinds every visible row rather than only the one at index.
            adapter.notifyDataSetChanged();
        }

        // Runs even for a null bitmap, so a loading dialog is closed as soon as any image reports
        // back.
        LoadingDialog.hideLoading(this);
    }

    /**
     * 载入页面图片
     *
     * @param reload 是否重新载入
     */
    void loadPage(boolean reload) {
        final int pos = pageModel.grid.currentIndex;

        if (reload == false && pageModel.grid.imageCount > 0) {
            if(listView.getAdapter() == null){
                adapter.items = pageModel.grid.items;
                listView.setAdapter(adapter);
            }

            // One on each side, e.g. pos 5 preloads 4..6.
            pageModel.preloadImages(pos - 1, pos + 1);

            showPosition(pos);
            scrollToCurrent();
        } else {
            LoadingDialog.showLoading(this);

            // On result 0 the callback attaches the grid items and repeats the preload, hint and
            // scroll steps; any other result only shows a toast.
            pageModel.owner.load(pageModel.grid, reload,
                    pageModel.currentSection.url,
                    pageModel.owner.section,
                    (res) -> {

                        LoadingDialog.hideLoading(this);

                        if (res == 0) {
                            adapter.items = pageModel.grid.items;
                            listView.setAdapter(adapter);

                            pageModel.preloadImages(pos - 1, pos + 1);

                            showPosition(pos);
                            scrollToCurrent();
                        } else {
                            LoadingDialog.showToast("数据解析出错：（");
                        }
                    });
        }
    }

    /**
     * 显示位置信息
     *
     * @param position 位置
     */
    final void showPosition(int position) {
        if (pageModel.grid.imageCount == 0) {
            return;
        }

        // onScroll fires repeatedly for the same first row; this skips redundant hint updates and
        // saves.
        if (lastPosition == position) {
            return;
        }

        lastPosition = position;
        hintText.setText((position + 1) + "/" + pageModel.grid.imageCount + " " + pageModel.currentSection.title);

        // Saving waits until scrollToCurrent has restored the saved index, or early layout
        // positions would overwrite it.
        if (initializing == false) {
            pageModel.grid.currentIndex = position;
            pageModel.saveProgress();
        }
    }

    /**
     * 滚动到当前位置
     */
    void scrollToCurrent() {
        if (pageModel.grid.currentIndex > 0) {
            // Jumps straight to the saved row; index 0 needs no move.
            listView.setSelection(pageModel.grid.currentIndex);
        }

        initializing = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Set before loading so scroll callbacks during setup do not save progress.
        initializing = true;

        //
        // 控件初始化与事件处理
        //
        hintView.setVisibility(View.GONE);

        leftEdge = (int) (screenWidth / 4.0);
        rightEdge = (int) ((screenWidth / 4.0) * 3);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchAction = event.getAction();
                if (touchAction == MotionEvent.ACTION_MOVE &&
                        scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    pageModel.preloadImages(preloadStart, preloadEnd);
                }

                if (touchAction == MotionEvent.ACTION_DOWN) {
                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();
                }

                if (touchAction == MotionEvent.ACTION_UP) {
                    int evX = (int) event.getX();
                    int evY = (int) event.getY();
                    // More than 10px of travel either way counts as a swipe or scroll, not a tap.
                    if (Math.abs(touchDownX - evX) > 10 || Math.abs(touchDownY - evY) > 10) {
                        return false;
                    }

                    // A tap passes its point to the activity, which decides whether the bars
                    // toggle.
                    pageModel.navigationActivity.toggleBarAt(evX, evY);
                }

                return false;
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Qualified with VerticalSitePage.this because the parameter hides the field.
                VerticalSitePage.this.scrollState = scrollState;

                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    pageModel.preloadImages(preloadStart, preloadEnd);

                    pageModel.navigationActivity.hideBar();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // The first visible row is treated as the current page.
                showPosition(firstVisibleItem);

                // Window starts at the first visible row, e.g. first 3 with 2 visible gives 3..7,
                // then the end is clamped to totalItemCount - 1, so an empty list gives -1.
                preloadStart = firstVisibleItem;
                preloadEnd = firstVisibleItem + visibleItemCount + 2;
                if (preloadEnd >= totalItemCount) {
                    preloadEnd = totalItemCount - 1;
                }

                pageModel.preloadImages(preloadStart, preloadEnd);
            }
        });

        //
        //加载页面图片
        //
        loadPage(false);
    }

}
