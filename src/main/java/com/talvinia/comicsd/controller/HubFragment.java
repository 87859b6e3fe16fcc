/*
 * Home screen built from three panorama pages: a grid of site tiles, an explore page with fixed
 * shortcut tiles and a user entry, and a message list. The first onStart inflates and wires
 * everything, and later starts only rebuild the site menu. Both paths end with verifyIdentity,
 * which shows a stored site-loading error or opens the main page after a version change. Widget
 * fields such as panorama, footerBar and the two buttons are not assigned here and must be bound
 * by a subclass before onStart, as PanelHubFragment does in onViewChanged. Clicks go to the
 * listener classes, which read the model stored in each view's tag.
 */
package com.talvinia.comicsd.controller;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talvinia.comicsd.AppVersion;
import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.AppSettings;
import com.talvinia.comicsd.model.HubTile;
import com.talvinia.comicsd.controller.adapter.ListHeaderAdapter;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.forum.model.ForumSectionGroup;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.widget.PanoramaView;
import com.talvinia.comicsd.widget.UCButton2;
import com.talvinia.comicsd.widget.UCFooterBar;
import com.talvinia.comicsd.widget.cell.HubDialogHolder;
import com.talvinia.comicsd.widget.cell.HubTileHolder;

import java.util.ArrayList;
import java.util.List;

import lib.core.util.StringUtils;

public class HubFragment extends BaseFragment {
    LinearLayout userView;
    GridView sourceGrid;

    /**
     * Site tiles from SiteRegistry.buildSiteMenu(), rebuilt on every onStart and handed to
     * sourceAdapter.
     */
    List hubItems;
    /**
     * Fixed shortcut tiles for the explore page; each tile's code selects the screen in
     * TileClickListener.
     */
    List shortcutItems;


    /**
     * Uses the activity field, so it must run after BaseFragment.onStart. A pending SiteRegistry
     * error takes priority: it is shown once in a dialog together with the CPU architecture and
     * then cleared, so the next call skips it. In that case the version check waits for a later
     * call.
     */
    void verifyIdentity() {
        if (!StringUtils.isEmpty(SiteRegistry.lastError)) {
            String cpu_info = System.getProperty("os.arch");
            new AlertDialog.Builder(activity)
                    .setTitle("请截图给作者")
                    .setMessage("arch::" + cpu_info + "\r\n" + SiteRegistry.lastError)
                    .show();

            SiteRegistry.lastError = null;
            return;
        }

        // A null saved version (first run) or one that differs from the running version name is
        // stored before navigating, so the main page opens only once per installed version.
        String savedVersion = AppSettings.getSavedVersion();
        if (savedVersion == null || !savedVersion.equals(AppVersion.getVersionName())) {
            AppSettings.setSavedVersion(AppVersion.getVersionName());
            Navigator.openMainFragment(HubFragment.this);
        }
    }

    /**
     * Created during construction, when activity is still null. The adapters and listeners only
     * hold this fragment and read activity when they build views, so they work once onStart has
     * set it.
     */
    private ListHeaderAdapter sourceAdapter = new HubTileAdapter(this);
    View.OnClickListener tileClickListener = TileClickListener.create(this);
    View.OnClickListener shortcutClickListener = ShortcutClickListener.create(this);

    PanoramaView panorama;
    View sourceView;
    View exploreView;
    View messageView;

    /**
     * Explore tiles send clicks to TileClickListener and message rows to ShortcutClickListener, so
     * message items must carry Shortcut tags.
     */
    WidgetListAdapter exploreAdapter = new WidgetListAdapter(() -> new HubTileHolder(activity, tileClickListener));
    GridView exploreGrid;
    WidgetListAdapter messageAdapter = new WidgetListAdapter(() -> new HubDialogHolder(activity, shortcutClickListener));
    ListView msgListView;

    UCFooterBar footerBar;
    UCButton2 searchMoreButton;
    UCButton2 donateButton;

    /**
     * Also serves as the first-start flag: null means the views have not been built yet.
     */
    ForumSectionGroup dataModel;

    @Override
    public void onStart() {
        super.onStart();

        if(dataModel == null){
            dataModel = new ForumSectionGroup();

            sourceView = ViewInflater.inflateLayout(activity, R.layout.part_hub_source);
            sourceGrid = sourceView.findViewById(R.id.tileList);

            exploreView = ViewInflater.inflateLayout(activity, R.layout.part_hub_explore);
            exploreGrid = exploreView.findViewById(R.id.tile2List);
            userView = exploreView.findViewById(R.id.userView);

            messageView = ViewInflater.inflateLayout(activity, R.layout.part_hub_messages);
            msgListView = messageView.findViewById(R.id.msgList);
            View head_msg = ViewInflater.inflateLayout(activity, R.layout.header_hub_message);
            msgListView.addHeaderView(head_msg);

            // The panorama is cleared before the three pages are added in the order source,
            // explore, messages, so it holds exactly these pages.
            panorama.clear();
            panorama.addItem(sourceView, 0.9f);
            panorama.addItem(exploreView, 0.9f);
            panorama.addItem(messageView, 1.2f);


            SiteRegistry.ensureLoaded();

            // The local list is filled and then published to the field. Codes 99, 98, 97, 85, 96
            // and 88 match cases in TileClickListener, and all of them fall in the 81–99 range
            // that HubTileAdapter paints with theme colours.
            List shortcutItems = new ArrayList();
            shortcutItems.add(new HubTile(99, "我的收藏", "", R.drawable.ts_shoucang_icon_b));
            shortcutItems.add(new HubTile(98, "历史浏览", "", R.drawable.ts_lishi_icon_b));
            shortcutItems.add(new HubTile(97, "本地漫画", "", R.drawable.ts_bendi_icon_b));
            shortcutItems.add(new HubTile(85, "我的漫友", "", R.drawable.ts_manyou_icon_b));
            shortcutItems.add(new HubTile(96, "垃圾街", "", R.drawable.ts_lajijie_icon_b));
            shortcutItems.add(new HubTile(88, "设置", "", R.drawable.ts_shezhi_icon_b));

            this.shortcutItems = shortcutItems;

            exploreAdapter.items = this.shortcutItems;
            exploreGrid.setAdapter(exploreAdapter);
            // The message list is bound directly to the sections of the ForumSectionGroup created
            // above.
            messageAdapter.items = dataModel.sections;
            msgListView.setAdapter(messageAdapter);

            TextView user_name = userView.findViewById(R.id.user_name);
            TextPaint paint = user_name.getPaint();
            // setFlags replaces every paint flag with underline alone, so any flags set before are
            // dropped.
            paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);

            userView.setOnClickListener(UserClickListener.create(this));

            // The adapter is filled and attached in one step. Later starts only refill it and
            // notify it, in the else branch.
            hubItems = SiteRegistry.buildSiteMenu();
            sourceGrid.setAdapter(sourceAdapter.setItems(hubItems));

            // Footer buttons follow the visible panorama page
            panorama.pageListener = x -> {
                // Index 0 shows the footer with the search button, and index 1 shows it with the
                // donate button. Any other index hides the whole bar, for example page 2.
                int idx = (Integer) x;
                if (idx == 0) {
                    footerBar.setVisibility(View.VISIBLE);
                    searchMoreButton.setVisibility(View.VISIBLE);
                    donateButton.setVisibility(View.GONE);
                } else if (idx == 1) {
                    footerBar.setVisibility(View.VISIBLE);
                    searchMoreButton.setVisibility(View.GONE);
                    donateButton.setVisibility(View.VISIBLE);
                } else {
                    footerBar.setVisibility(View.GONE);
                }

            };

            searchMoreButton.setOnClickListener(SearchClickListener.create(this));
            donateButton.setOnClickListener(DonateClickListener.create(this));

        }else{
            // On later starts the views already exist, so only the site tiles are rebuilt and the
            // grid is told to redraw.
            hubItems = SiteRegistry.buildSiteMenu();
            sourceAdapter.setItems(hubItems);
            sourceAdapter.notifyDataSetChanged();
        }

        // Runs on every start; PanelHubFragment defers this call by one second.
        this.verifyIdentity();
    }
}
