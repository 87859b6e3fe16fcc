/*
 * Drives the plug-in store end to end against TestSupport's stub server, with fresh databases and
 * settings for each test. It covers installing and subscribing from the store, the update offer
 * for an older saved version, subscription taps, a failed list load, and a stored plug-in that no
 * longer parses.
 */
package com.talvinia.comicsd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talvinia.comicsd.controller.HubNavigationActivity;
import com.talvinia.comicsd.controller.site.AdminNavigationActivity;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.loader.db.SiteDao;
import com.talvinia.comicsd.model.ComicItem;
import com.talvinia.comicsd.model.HubTile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    static HubTile tile(GridView grid, int index) {
        return (HubTile) grid.getAdapter().getItem(index);
    }

    @Test
    public void installSubscribeAndTheHubShowsTheSite() throws Exception {
        ActivityController<HubNavigationActivity> hub = Robolectric.buildActivity(HubNavigationActivity.class).setup();
        GridView sites = hub.get().findViewById(R.id.tileList);
        // The store tile is the grid's last entry, matching buildSiteMenu, which always appends it
        // after the site tiles.
        View storeTile = sites.getAdapter().getView(sites.getAdapter().getCount() - 1, null, sites).findViewById(R.id.block);
        storeTile.performClick();
        Intent intent = shadowOf(hub.get()).getNextStartedActivity();
        assertEquals(AdminNavigationActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the test builds the store activity from
        // it itself.
        Activity store = Robolectric.buildActivity(AdminNavigationActivity.class, intent).setup().get();
        ListView list = store.findViewById(R.id.list);
        // The adapter is attached only when the list load reports 0, so once it is present the
        // rows are filled.
        TestSupport.waitFor(() -> list.getAdapter() != null);
        ListAdapter rows = list.getAdapter();
        assertEquals(3, rows.getCount());
        ComicItem demo1 = (ComicItem) rows.getItem(0);
        assertFalse(demo1.installed);

        // waitFor lets the download be handled, after which the row's item must read installed.
        rows.getView(0, null, list).findViewById(R.id.btn).performClick();
        TestSupport.waitFor(() -> demo1.installed);
        // A first install also subscribes, through onPluginInstalled.
        assertTrue(demo1.subTime > 0 && SiteDao.isSubscribed("demo1"));

        // Cycling the hub through restart makes it rebuild its tiles with the newly subscribed
        // site.
        hub.pause().stop().restart().start().resume();
        // Index 2 is where the test expects the first site tile.
        HubTile first = (HubTile) ((GridView) hub.get().findViewById(R.id.tileList)).getAdapter().getItem(2);
        assertEquals("demo1", first.key);
    }

    private ListView openStore() throws Exception {
        Activity store = Robolectric.buildActivity(AdminNavigationActivity.class).setup().get();
        ListView list = store.findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void anOlderInstalledVersionOffersAnUpdate() throws Exception {
        // Rewrites the plug-in's ver from 2 to 1 and saves it without registering it, so the store
        // sees an older installed copy.
        String text = TestSupport.fetch(TestSupport.server.baseUrl() + "/comicsd/demo1").replaceFirst("\"ver\":\\s*2", "\"ver\":1");
        SiteDao.saveSite(new SourceSite(text), text);
        ListView list = openStore();
        ComicItem demo1 = (ComicItem) list.getAdapter().getItem(0);
        ComicItem demo3 = (ComicItem) list.getAdapter().getItem(2);
        // BookListCallback compares the saved ver 1 with the listed one, which must be higher.
        // demo3 has no saved record.
        assertTrue(demo1.installed && demo1.outdated);
        assertFalse(demo3.installed || demo3.outdated);
        TextView button = list.getAdapter().getView(0, null, list).findViewById(R.id.btnText);
        assertEquals("更新", button.getText().toString());
    }

    @Test
    public void tapsSubscribeThenUnsubscribeAndAskToInstallFirst() throws Exception {
        TestSupport.install("demo1");
        // demo1 starts installed but unsubscribed, so the first tap on its row subscribes.
        SiteDao.unsubscribe("demo1");
        ListView list = openStore();
        // The click listener ignores the view, so null is enough. Row 1 has no installed plug-in,
        // so it gets the install prompt.
        list.performItemClick(null, 1, 1);
        assertEquals("请点击安装插件...", ShadowToast.getTextOfLatestToast());

        ComicItem demo1 = (ComicItem) list.getAdapter().getItem(0);
        list.performItemClick(null, 0, 0);
        assertTrue(SiteDao.isSubscribed("demo1"));
        list.performItemClick(null, 0, 0);
        assertFalse(SiteDao.isSubscribed("demo1"));
        // The list item itself is reset, not only the saved record.
        assertEquals(0, demo1.subTime);
        assertEquals("已取消订阅", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedListSaysSo() throws Exception {
        // Points every request at an address the test expects to fail.
        System.setProperty("comicsd.server", "http://127.0.0.1:1");
        Activity store = Robolectric.buildActivity(AdminNavigationActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请检查网络或更新APP...", ShadowToast.getTextOfLatestToast());
        // A failed load shows the toast and never attaches the adapter.
        assertNull(((ListView) store.findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void aStoredPluginThatCannotBeParsedIsReported() throws Exception {
        TestSupport.install("demo1");
        // Overwrites demo1's stored text with text that cannot be parsed. The reload then drops
        // demo1 and records its key in lastError.
        SiteDao.saveSite(SiteRegistry.findSite("demo1"), "{not a plug-in");
        SiteRegistry.ensureLoaded();
        assertNull(SiteRegistry.findSite("demo1"));
        assertTrue(SiteRegistry.lastError.startsWith("demo1"));

        HubNavigationActivity hub = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Opening the hub shows the error as an alert and clears lastError.
        assertNull(SiteRegistry.lastError);
        // demo1 stays subscribed but is no longer registered, so buildSiteMenu gives it no tile.
        assertEquals(1, ((GridView) hub.findViewById(R.id.tileList)).getAdapter().getCount() - 2);
    }
}
