/*
 * Base for the reader page fragments: onStart takes the shared page model from
 * Section1NavigationActivity.navigator and caches the display size, which subclasses read after
 * calling super.onStart. Subclasses report readiness and orientation, and get callbacks when a
 * page is shown or an image bitmap arrives.
 */
package com.talvinia.comicsd.controller.site;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.talvinia.comicsd.App;
import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.d.b.SectionPage;

public abstract class BaseSitePage extends BaseFragment {
    /**
     * Static, so the metrics are fetched on the first onStart of any page and reused by every
     * later instance.
     */
    static DisplayMetrics screenMetrics;

    public int screenWidth;//屏幕宽
    public int screenHeight;//屏幕高
    public float screenRatio;

    protected SectionPage pageModel;

    @Override
    public void onStart() {
        super.onStart();

        //
        //获取全局数据
        //
        pageModel = Section1NavigationActivity.navigator;

        if (screenMetrics == null) {
            screenMetrics = App.getAppContext().getResources().getDisplayMetrics();
        }

        screenWidth = screenMetrics.widthPixels;
        screenHeight = screenMetrics.heightPixels;

        // Width over height as a float, e.g. 1080x1920 gives 0.5625; the 1.0f avoids integer
        // division, which would give 0.
        screenRatio = screenWidth * 1.0f / screenHeight;
    }

    public abstract boolean isReady();
    public abstract boolean isHorizontal();

    public void onPageShown() { ; }

    /**
     * 当取图完成后
     *
     * @param index  图片序号
     * @param bitmap 位图
     */
    public void onBitmapLoaded(IntLabel index, Bitmap bitmap){
    }
}
