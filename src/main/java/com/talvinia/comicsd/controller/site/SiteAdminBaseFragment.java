/*
 * Shows the store's plug-in list and lets the user subscribe to plug-ins that are already
 * installed. Each onStart makes a fresh items list, binds the row click handler and calls
 * loadSiteList. loadSiteList shows the loading dialog and fetches list.json into items through
 * BookListCallback, and the adapter is attached only when that load reports 0. Rows come from
 * SourceHolder, and onPluginInstalled is the hook through which an install finishes, updating the
 * row's item and redrawing the list.
 */
package com.talvinia.comicsd.controller.site;

import android.widget.ListView;

import lib.core.callback.PageChangeListener;
import lib.core.util.HttpClient;

import com.talvinia.comicsd.model.ComicItem;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.loader.BookListCallback;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.loader.db.SiteDao;
import com.talvinia.comicsd.widget.UCHeaderTitle;
import com.talvinia.comicsd.widget.cell.SourceHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import com.talvinia.comicsd.loader.AppSettings;

public class SiteAdminBaseFragment extends BaseFragment {
    ListView listView;
    UCHeaderTitle headerTitle;

    List items;
    /**
     * Each row view gets a new SourceHolder bound to this fragment, so row buttons can call back
     * into it.
     */
    public WidgetListAdapter adapter = new WidgetListAdapter(() -> new SourceHolder(SiteAdminBaseFragment.this));

    private void toggleSubscription(ComicItem item) {
        // A positive subTime marks an item as subscribed. On subscribe it stores the
        // current time in milliseconds, and unsubscribing resets it to 0.
        if (item.subTime > 0) {
            SiteDao.unsubscribe(item.key);
            item.subTime = 0;
            LoadingDialog.showToast("已取消订阅");
        } else {
            SiteDao.subscribe(item.key);
            item.subTime = new Date().getTime();
            LoadingDialog.showToast("已订阅成功");
        }

        // Redraws the rows so the changed subscription state shows at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only state 0 updates the item. On any other state the loading dialog is hidden and nothing
     * else changes.
     */
    public static void onPluginInstalled(SiteAdminBaseFragment fragment, ComicItem item, Integer state, SourceSite site) {
        LoadingDialog.hideLoading(fragment);
        // On a fresh install the item is not yet installed, so it is subscribed as well: subTime
        // goes from 0 to the current time. An update of a plug-in that is already installed leaves
        // its subscription as it was.
        if (state.intValue() == 0) {
            item.ver = site.ver;
            if (!item.installed) {
                fragment.toggleSubscription(item);
            }
            item.installed = true;
            item.outdated = false;
            fragment.adapter.notifyDataSetChanged();
        }
    }


    void loadSiteList(){
        LoadingDialog.showLoading(this);
        // BookListCallback fills the list captured here. The callback then gives the items field
        // to the adapter.
        PageChangeListener callback = state ->{
            LoadingDialog.hideLoading(this);
            // Any nonzero state is reported as a network or outdated app problem.
            if((Integer) state == 0) {
                adapter.items = items;
                listView.setAdapter(adapter);
            }else{
                LoadingDialog.showToast("请检查网络或更新APP...");
            }
        };

        String url = AppSettings.server() + "/list.json";
        HttpClient.get(url, new BookListCallback(items,callback));
    }


    @Override
    public void onStart() {
        super.onStart();

        // Every onStart starts from a fresh empty list and reloads the site list.
        items = new ArrayList<ComicItem>();
        //已安装插件时切换订阅
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Reads the items field at click time. After a successful load this is the same list
            // the adapter shows, and before that no adapter is attached, so there are no rows to
            // click.
            ComicItem item = (ComicItem) items.get(position);
            // Subscribing is allowed only when the DAO holds a record with a plugin. Otherwise the
            // user is asked to install it first.
            ComicItem saved = SiteDao.getSite(item.key);
            if (saved != null && saved.sited != null) {
                toggleSubscription(item);
            } else {
                LoadingDialog.showToast("请点击安装插件...");
            }
        });

        loadSiteList();
    }
}
