/*
 * Horizontal image reader built on a RecyclerView. onStart sets up layout, spacing and listeners,
 * then calls loadPage(false), which reuses the grid in pageModel or has pageModel.owner load it.
 * Scrolling drives showPosition, which updates the hint and saves progress once initialization
 * ends, and moves a preload window around the visible items. Taps toggle the navigation bars.
 */
package com.talvinia.comicsd.controller.site;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.util.DensityUtil;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.adapter.WidgetRecyclerAdapter;
import com.talvinia.comicsd.widget.cell.PicCellHolder;

public class HorizontalSitePage extends AlwaysEnabledBaseController {
    /**
     * 视图组件
     */
    View hintView;
    TextView hintText;
    RecyclerView listView;
    LinearLayoutManager layoutManager;
    WidgetRecyclerAdapter adapter;

    /**
     * 触控状态
     */
    int leftEdge;
    int rightEdge;
    int touchDownX = 0;

    /**
     * Last RecyclerView scroll state, written by the scroll listener and read by the touch
     * listener.
     */
    int scrollState;

    /**
     * Preload window from the last onScrolled, reused on moves and when scrolling goes idle; both
     * are 0 before any scroll.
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
        return true;
    }

    /**
     * 构造函数
     */
    public HorizontalSitePage(){
        // The adapter calls this factory whenever it needs a cell; the lambda reads activity at
        // that time, not at construction.
        adapter = new WidgetRecyclerAdapter(() -> new PicCellHolder(activity, true));
    }

    @Override
    public final void onBitmapLoaded(IntLabel index, Bitmap bitmap) {
        // A null bitmap gives nothing new to draw; otherwise only the cell at index.value is
        // rebound.
        if (bitmap != null) {
            //通知该项已变化
            adapter.notifyItemChanged(index.value);
        }
    }

    /**
     * 载入页面图片
     *
     * @param reload 是否重新载入
     */
    void loadPage(boolean reload) {
        // Read before any load, so the saved index is still used after the grid is reloaded.
        final int pos = pageModel.grid.currentIndex;

        // Reuse path with no network load; the adapter is attached only if the list has none yet,
        // e.g. on a start after an earlier stop.
        if (reload == false && pageModel.grid.imageCount > 0) {
            if(listView.getAdapter() == null){
                adapter.items = pageModel.grid.items;
                listView.setAdapter(adapter);
            }

            // Two on each side, e.g. pos 5 preloads 3..7; pos 0 passes -2..2 unchanged.
            pageModel.preloadImages(pos - 2, pos + 2);

            showPosition(pos);
            scrollToCurrent();
        } else {
            // Otherwise the owner fills the grid; the callback hides the dialog and, on result 0,
            // attaches the items and repeats the preload, hint and scroll steps.
            LoadingDialog.showLoading(this);

            pageModel.owner.load(pageModel.grid, reload ,
                    pageModel.currentSection.url,
                    pageModel.owner.section,
                    (res) -> {

                        LoadingDialog.hideLoading(this);

                        if (res == 0) {
                            adapter.items = pageModel.grid.items;
                            listView.setAdapter(adapter);

                            pageModel.preloadImages(pos - 2, pos + 2);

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

        // onScrolled fires many times for one item; this skips rewriting the hint and saving
        // progress for the same position.
        if (lastPosition == position) {
            return;
        }

        lastPosition = position;
        // e.g. position 0 of 24 images shows "1/24 " followed by the section title.
        hintText.setText((position + 1) + "/" + pageModel.grid.imageCount + " " + pageModel.currentSection.title);

        // While initializing, positions reported during layout would overwrite the saved index
        // before scrollToCurrent restores it, so saving waits until then.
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
            listView.scrollToPosition(pageModel.grid.currentIndex);
        }

        // Ends initialization even when index 0 needed no scroll.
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
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向排列

        //添加间隔装饰（除最后一项外右侧留白）
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item except the last gets 10dp on its right, so there is no gap after the
                // final image.
                if (parent.getChildAdapterPosition(view) != pageModel.grid.imageCount - 1) {
                    outRect.right = DensityUtil.dpToPx(10);
                }
            }
        };
        // The list outlives a stop, so a later start keeps the decoration it already has.
        if (listView.getItemDecorationCount() == 0) {
            listView.addItemDecoration(decoration);
        }

        listView.setLayoutManager(layoutManager);
        hintView.setVisibility(View.GONE);

        leftEdge = (int) (screenWidth / 4.0);
        rightEdge = (int) ((screenWidth / 4.0) * 3);

        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int touchAction = event.getAction();
                // Moves re-run the last preload window unless the list is settling.
                if (touchAction == MotionEvent.ACTION_MOVE &&
                        scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
                    pageModel.preloadImages(preloadStart, preloadEnd);
                }

                if (touchAction == MotionEvent.ACTION_DOWN) {
                    touchDownX = (int) event.getX();
                }

                if (touchAction == MotionEvent.ACTION_UP) {
                    int evX = (int) event.getX();
                    int evY = (int) event.getY();
                    // Horizontal travel over 10px counts as a swipe; vertical travel is not
                    // checked, and only a tap reaches toggleBarAt.
                    if (Math.abs(touchDownX - evX) > 10) {
                        return false;
                    }

                    pageModel.navigationActivity.toggleBarAt(evX, evY);
                }

                return false;
            }
        });

        listView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);

                scrollState = newState;

                // When idle: preload the final window and hide the bars.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pageModel.preloadImages(preloadStart, preloadEnd);

                    pageModel.navigationActivity.hideBar();
                }
            }

            @Override
            public final void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                int pos = layoutManager.findFirstVisibleItemPosition();
                int posEnd = layoutManager.findLastVisibleItemPosition();

                // Stays 0 when no adapter is set, which clamps preloadEnd to -1.
                int count = 0;

                RecyclerView.Adapter adapter;
                if (view != null) {
                    adapter = view.getAdapter();
                } else {
                    adapter = null;
                }

                if (adapter != null) {
                    count = adapter.getItemCount();
                }

                showPosition(pos);

                // Two items past each visible edge; only the end is clamped to count - 1, so e.g.
                // visible 0..1 of 10 items gives -2..3.
                preloadStart = pos - 2;
                preloadEnd = posEnd + 2;
                if (preloadEnd >= count) {
                    preloadEnd = count - 1;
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
