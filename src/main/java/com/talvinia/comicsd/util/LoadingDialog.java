/*
 * Static helpers that show one reusable loading popup per BaseActivity, kept in its popup field,
 * with a message for loading, searching or downloading; there is also a short toast helper.
 * showPopup creates the popup on first use and then shows it centred over the fragment's view; the
 * message is set after it is shown. hideLoading only dismisses the popup and keeps it for reuse.
 * fragment.activity must already be set by BaseFragment.onStart, and the fragment must have a
 * view.
 */
package com.talvinia.comicsd.util;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.talvinia.comicsd.App;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.widget.MessagePopup;

public final class LoadingDialog {
    public static void showLoading(BaseFragment fragment) {
        showPopup(fragment);
        fragment.activity.popup.setMessage("正在加载中...");
    }

    public static void showToast(String text){
        Toast.makeText(App.getAppContext(),text,Toast.LENGTH_SHORT).show();
    }
    public static void showSearching(BaseFragment fragment) {
        showPopup(fragment);
        fragment.activity.popup.setMessage("正在搜索中...");
    }

    public static void showDownloading(BaseFragment fragment) {
        showPopup(fragment);
        fragment.activity.popup.setMessage("正在下载中...");
    }

    public static void hideLoading(BaseFragment fragment) {
        if (fragment.activity.popup != null) {
            fragment.activity.popup.dismiss();
        }
    }

    private static void showPopup(BaseFragment fragment) {
        if (fragment.activity.popup == null) {
            View view = View.inflate(fragment.activity, R.layout.pop_loading, null);
            fragment.activity.popup = new MessagePopup(view);
        }

        fragment.activity.popup.setFocusable(true);
        fragment.activity.popup.update();

        fragment.activity.popup.showAtLocation(fragment.getView(), Gravity.CENTER_VERTICAL, 0, 0);
    }
}
