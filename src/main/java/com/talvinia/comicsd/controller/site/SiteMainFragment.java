/*
 * Home page of one source site, laid out as up to three panels in a PanoramaView: hot items,
 * latest updates and tags. onStart does its setup only while siteInfo is null. It resolves the
 * site from siteKey, builds the panels that are not disabled, wires the click listeners and calls
 * loadContent(false). loadContent reuses siteData when it already has sources, and otherwise
 * fetches every home node into it behind a loading dialog. bindAdapters then attaches each enabled
 * panel's adapter. The button, title and panorama fields are filled by SiteMainPage's view binding
 * before onStart reads them.
 */
package com.talvinia.comicsd.controller.site;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import lib.core.callback.PageChangeListener;

import engine.Counter;
import engine.Section;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.ViewInflater;
import com.talvinia.comicsd.controller.adapter.ListHeaderAdapter;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.d.b.BookCatalog;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.PanoramaView;
import com.talvinia.comicsd.widget.cell.MainUpdateHolder;

public class SiteMainFragment extends BaseFragment {
    /**
     * Key looked up in SiteRegistry on the first onStart, so it must be set before the fragment
     * starts.
     */
    public String siteKey;


    View hotsView;
    GridView hotsGrid;


    View tagsView;
    GridView tagsGrid;


    View updatesView;
    ListView updatesList;

    PanoramaView panorama;
    TextView titleText;

    Button refreshButton;
    Button searchButton;

    /**
     * The site's downloaded lists. They are kept across onStart calls so that a load without isNew
     * can reuse them.
     */
    BookCatalog siteData;
    SourceSite siteInfo;

    private ListHeaderAdapter hotsAdapter = new HotsAdapter(this);

    /**
     * Each row holder is built from the owner's activity when a row is made, not when this field
     * is initialised.
     */
    WidgetListAdapter updatesAdapter = new WidgetListAdapter(()->new MainUpdateHolder(this.activity));

    private ListHeaderAdapter tagsAdapter = new TagsAdapter(this);

    /**
     * Only enabled panels get adapters. Hots shows sources; updates and tags show their own lists.
     */
    private void bindAdapters() {
        if (!siteInfo.hots.disabled) {
            hotsGrid.setAdapter(hotsAdapter.setItems(siteData.sources));
        }

        if (!siteInfo.updates.disabled) {
            updatesAdapter.items = siteData.updates;
            updatesList.setAdapter(updatesAdapter);
        }

        if (!siteInfo.tags.disabled) {
            tagsGrid.setAdapter(tagsAdapter.setItems(siteData.tags));
        }
    }

    void loadContent(boolean isNew) {
        if (siteData == null) {
            siteData = new BookCatalog();
        }

        titleText.setText(siteInfo.title);

        // Cached data is reused only when the load is not forced and there is at least one source.
        // An empty source list counts as nothing loaded and starts a fetch.
        if (!isNew && siteData.sources.size() > 0) {
            bindAdapters();
        } else {
            LoadingDialog.showLoading(this);

            PageChangeListener callback = state -> {
                // State 0 binds the adapters. The dialog is hidden for every state, so a failed
                // load still clears it.
                if ((Integer) state == 0) {
                    bindAdapters();
                }

                LoadingDialog.hideLoading(this);
            };

            // One Counter is shared by all node loads, and every node reports through the same
            // callback.
            Counter count = new Counter();
            for (Object node : siteInfo.home.nodes.values()) {
                Section item = (Section) node;

                siteInfo.load(siteData, isNew, count, item.url, item, callback);
            }

            // If count.value is still 0 after all loads have been started, the callback is run
            // directly with state 0. This binds the panels and closes the dialog even when no
            // fetch is pending.
            if(count.value == 0){
                callback.onLoaded(0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // siteInfo serves as a first-start flag, so panels, headers and listeners are built once
        // although onStart runs on every return to the fragment.
        if (siteInfo == null) {
            siteInfo = SiteRegistry.findSite(siteKey);

            // hots
            hotsView = ViewInflater.inflateLayout(this.activity, R.layout.part_site_main_hots);
            hotsGrid = (GridView) hotsView.findViewById(R.id.list);

            // updates
            updatesView = ViewInflater.inflateLayout(this.activity, R.layout.part_site_main_update);
            updatesList = (ListView) updatesView.findViewById(R.id.list);

            // tags
            tagsView = ViewInflater.inflateLayout(this.activity, R.layout.part_site_main_tags);
            tagsGrid = (GridView) tagsView.findViewById(R.id.list);

            // Panel widths are 0.9 for hots (always added), 0.9 for updates when enabled, and 1.0
            // plus rate for tags. For example, tags get 1.2 with updates enabled and 1.1 without.
            float rate = 0.1f;
            panorama.clear();
            panorama.addItem(hotsView, 0.9f);

            if (!siteInfo.updates.disabled) {
                panorama.addItem(updatesView, 0.9f);
                rate = 0.2f;
            }

            if (!siteInfo.tags.disabled) {
                panorama.addItem(tagsView, 1.0f + rate);
            }


            // The header is added here, before bindAdapters sets the adapter, because older
            // ListView versions reject headers added after setAdapter.
            View headerView = ViewInflater.inflateLayout(this.activity, R.layout.uc_main_updates_header);
            TextView titleView = (TextView) headerView.findViewById(R.id.text);
            titleView.setTextColor(Theme.current().titleColor);
            titleView.setText(siteInfo.updates.title);
            updatesList.addHeaderView(headerView);

            if (siteInfo.search.disabled) {
                searchButton.setVisibility(View.GONE);
            }

            // Listeners are set on all three lists, even when a panel is disabled and never added
            // to the panorama.
            tagsGrid.setOnItemClickListener(TagItemClickListener.create(this));
            updatesList.setOnItemClickListener(UpdateItemClickListener.create(this));
            hotsGrid.setOnItemClickListener(HotItemClickListener.create(this));

            searchButton.setOnClickListener(MoreClickListener.create(this));
            refreshButton.setOnClickListener(RefreshClickListener.create(this));

            loadContent(false);
        }
    }

}
