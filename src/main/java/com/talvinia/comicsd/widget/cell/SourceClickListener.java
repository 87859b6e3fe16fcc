/*
 * Click handler for a source's install or update button. It shows a downloading dialog on the
 * holder's fragment, then sends a GET to AppSettings.server() followed by "/comicsd/" and the item
 * key. When SiteAddCallback reports back, the state and the loaded SourceSite are passed to
 * SiteAdminBaseFragment.onPluginInstalled together with the same fragment and item.
 */
package com.talvinia.comicsd.widget.cell;

import android.view.View;

import com.talvinia.comicsd.model.ComicItem;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.site.SiteAdminBaseFragment;
import com.talvinia.comicsd.loader.SiteAddCallback;
import com.talvinia.comicsd.loader.SourceSite;

import lib.core.util.HttpClient;
import com.talvinia.comicsd.loader.AppSettings;

  final class SourceClickListener implements View.OnClickListener {
        private final SourceHolder holder;
        private final ComicItem item;

        private SourceClickListener(SourceHolder holder, ComicItem item) {
            this.holder = holder;
            this.item = item;
        }

        public static View.OnClickListener create(SourceHolder holder, ComicItem item) {
            return new SourceClickListener(holder, item);
        }

        @Override
        public final void onClick(View view) {

            // Uses the item captured at bind; fragment is read from the holder at click time.
            SiteAdminBaseFragment fragment = holder.fragment;

            //下载中提示
            LoadingDialog.showDownloading(fragment);

            //开始下载
            String url = AppSettings.server() + "/comicsd/" + item.key;
            // The lambda closes over the local fragment, so the result goes to the fragment seen
            // at click time even if holder.fragment changes before the response arrives.
            HttpClient.get(url, new SiteAddCallback((state, site) ->{
                SiteAdminBaseFragment.onPluginInstalled(fragment, item, (Integer) state, (SourceSite) site);
            }));
        }
    }
