/*
 * These Robolectric tests drive HubNavigationActivity through its tiles, rows and buttons, and
 * check which fragment ends up on top and what it shows. Each test starts from TestSupport.setUp
 * and a "demo1" install. It then either builds the activity itself or takes TestSupport.hub(), and
 * reads the fragment now on top with TestSupport.top. tapShortcut finds a tile on the hub's second
 * page by its HubTile code and clicks it. saveBook writes history and like rows straight through
 * BookDao, so the liked and history screens have data before the hub is opened. Several tests then
 * wait on TestSupport.server or on hub.popup, because the screens they open fetch their data off
 * the main thread.
 */
package com.talvinia.comicsd.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvinia.comicsd.AppVersion;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.TestSupport;
import com.talvinia.comicsd.controller.fragment.HistoryFragment;
import com.talvinia.comicsd.controller.fragment.LikedFragment;
import com.talvinia.comicsd.controller.fragment.LocalFragment;
import com.talvinia.comicsd.controller.fragment.ProfileFragment;
import com.talvinia.comicsd.controller.other.AboutFragment;
import com.talvinia.comicsd.controller.other.DonateFragment;
import com.talvinia.comicsd.controller.other.ReadmeFragment;
import com.talvinia.comicsd.controller.other.SettingsFragment;
import com.talvinia.comicsd.controller.site.SiteBookFragment;
import com.talvinia.comicsd.controller.sns.BoardFragment;
import com.talvinia.comicsd.controller.sns.ChatFragment;
import com.talvinia.comicsd.controller.sns.ChatHubFragment;
import com.talvinia.comicsd.controller.sns.FriendsFragment;
import com.talvinia.comicsd.controller.sns.GroupFragment;
import com.talvinia.comicsd.controller.sns.GroupHubFragment;
import com.talvinia.comicsd.controller.sns.SnsUserHubFragment;
import com.talvinia.comicsd.controller.sns.StreetFragment;
import com.talvinia.comicsd.d.b.BookDetail;
import com.talvinia.comicsd.loader.AppSettings;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.loader.db.BookDao;
import com.talvinia.comicsd.model.Book;
import com.talvinia.comicsd.model.DetailItem;
import com.talvinia.comicsd.model.Shortcut;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HubScreensTest {
    /**
     * Reassigned by each test, and more than once in the readme test, which builds a fresh
     * activity for every launch it checks.
     */
    HubNavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // saveBook looks this site up with SiteRegistry.findSite("demo1"), so it must be installed
        // before any book is saved.
        TestSupport.install("demo1");
    }

    /** Taps the shortcut tile with this code on the hub's second page. */
    <T> T tapShortcut(int code) {
        GridView shortcuts = hub.findViewById(R.id.tile2List);
        // Builds every tile from the adapter with getView instead of reading the grid's child
        // views, so the lookup does not depend on a layout pass having run.
        for (int i = 0; i < shortcuts.getAdapter().getCount(); i++) {
            View tile = shortcuts.getAdapter().getView(i, null, shortcuts);
            View block = tile.findViewById(R.id.block);
            // There is no break, so every tile carrying the code is clicked; if none carries it,
            // nothing is clicked and the caller gets whatever fragment was already on top.
            if (((com.talvinia.comicsd.model.HubTile) block.getTag()).code == code) {
                block.performClick();
            }
        }
        // The unchecked generic return lets callers assign straight to the fragment type they
        // expect, so a wrong screen fails with a ClassCastException at that assignment.
        return TestSupport.top(hub);
    }

    /**
     * Stores the same book both as history under demo1 and as a like labelled "Demo One". bookKey
     * is "demo1:" followed by the URL, and saving one URL again does not add a second history row,
     * as historyListsNewestFirstAndClears shows.
     */
    static void saveBook(String url, String name) {
        BookDetail book = new BookDetail();
        book.bookId = url;
        book.title = name;
        book.bookKey = "demo1:" + url;
        BookDao.saveHistory(book, SiteRegistry.findSite("demo1"));
        BookDao.addLike(book, "Demo One");
    }

    @Test
    public void theReadmeOpensOncePerVersion() throws Exception {
        hub = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        // Idling the main looper for two seconds lets delayed work posted at startup run before
        // the top fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(TestSupport.top(hub) instanceof ReadmeFragment);
        // The first launch shows the readme and records the current version name as the saved one.
        assertEquals(AppVersion.getVersionName(), AppSettings.getSavedVersion());

        // A second launch with the version already saved goes straight to the panel hub.
        hub = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(TestSupport.top(hub) instanceof PanelHubFragment);

        // Any saved version other than the current name makes the next launch show the readme
        // again.
        AppSettings.setSavedVersion("0.9");
        hub = Robolectric.buildActivity(HubNavigationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(TestSupport.top(hub) instanceof ReadmeFragment);
    }

    @Test
    public void likedRowsShowTheBookAndOpenIt() throws Exception {
        saveBook(TestSupport.server.baseUrl() + "/demo1/book/2", "星际旅人");
        hub = TestSupport.hub();
        // Code 99 opens the liked list.
        LikedFragment liked = tapShortcut(99);
        ListView list = liked.getView().findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("星际旅人", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The state column shows the label that was passed to addLike.
        assertEquals("Demo One", ((TextView) row.findViewById(R.id.state)).getText().toString());
        // Clicking position 0 opens a SiteBookFragment whose bookUrl is the saved book's URL.
        list.performItemClick(row, 0, 0);
        SiteBookFragment book = TestSupport.top(hub);
        assertEquals(TestSupport.server.baseUrl() + "/demo1/book/2", book.bookUrl);
    }

    @Test
    public void historyListsNewestFirstAndClears() throws Exception {
        saveBook(TestSupport.server.baseUrl() + "/demo1/book/2", "星际旅人");
        saveBook(TestSupport.server.baseUrl() + "/demo1/book/3", "樱花物语");
        // Saving book/2 again after book/3 makes it the newest entry, yet the list still holds
        // only two rows.
        saveBook(TestSupport.server.baseUrl() + "/demo1/book/2", "星际旅人");
        hub = TestSupport.hub();
        HistoryFragment history = tapShortcut(98);
        ListView list = history.getView().findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("星际旅人", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Position 1 opening book/3 confirms the order is newest first: book/2 at 0, then book/3.
        list.performItemClick(row, 1, 1);
        SiteBookFragment book = TestSupport.top(hub);
        assertEquals(TestSupport.server.baseUrl() + "/demo1/book/3", book.bookUrl);
        // The book page shows hub.popup while it loads; the test pops back only once the popup has
        // existed and is hidden again.
        TestSupport.waitFor(() -> hub.popup != null && !hub.popup.isShowing());
        hub.getFragmentManager().popBackStack();
        // The same HistoryFragment instance comes back from the back stack, so its list view is
        // still the one checked later.
        assertSame(history, TestSupport.top(hub));

        history.getView().findViewById(R.id.clearBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing only happens after the confirm dialog's positive button, and idling the main
        // looper runs the work that button posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, BookDao.getHistory().items.size());
        // Clearing history leaves both likes from saveBook in place.
        assertEquals(2, BookDao.getLikes().items.size());
    }

    @Test
    public void settingsShowAboutWithTheVersionAndUpdateOpensTheReadme() throws Exception {
        hub = TestSupport.hub();
        // Code 88 opens the settings screen.
        SettingsFragment settings = tapShortcut(88);
        settings.getView().findViewById(R.id.aboutView).performClick();
        AboutFragment about = TestSupport.top(hub);
        // The about screen shows the version name after a fixed label prefix.
        assertEquals("版本：" + AppVersion.getVersionName(), ((TextView) about.getView().findViewById(R.id.verText)).getText().toString());
        hub.getFragmentManager().popBackStack();
        assertSame(settings, TestSupport.top(hub));
        // The update row opens the readme directly.
        settings.getView().findViewById(R.id.updateView).performClick();
        assertTrue(TestSupport.top(hub) instanceof ReadmeFragment);
    }

    @Test
    public void streetListsTheServersBooksAndOpensThem() throws Exception {
        hub = TestSupport.hub();
        // Code 96 opens the street screen, which fetches its rows from the test server, so its
        // adapter is only set once that fetch returns.
        StreetFragment street = tapShortcut(96);
        ListView list = street.getView().findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // Rows are DetailItem values; the first row's title and update time must match the item
        // the adapter holds.
        DetailItem first = (DetailItem) list.getAdapter().getItem(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(first.title, ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(first.updateTime, ((TextView) row.findViewById(R.id.updateTime)).getText().toString());
        list.performItemClick(row, 0, 0);
        assertEquals(first.url, ((SiteBookFragment) TestSupport.top(hub)).bookUrl);
    }

    @Test
    public void groupsListTheServersGroupsAndOpenOne() throws Exception {
        hub = TestSupport.hub();
        // Row 2 of the hub's message list is the groups entry; it is built with getView because it
        // is not clicked through layout.
        ListView messages = hub.findViewById(R.id.msgList);
        View groupsRow = messages.getAdapter().getView(2, null, messages);
        groupsRow.findViewById(R.id.block).performClick();
        GroupHubFragment groups = TestSupport.top(hub);
        ListView list = groups.getView().findViewById(R.id.list);
        TestSupport.waitFor(() -> list.getAdapter() != null);
        // Group rows hold Book values, with the description shown as the subtitle and the name as
        // the group page's header.
        Book first = (Book) list.getAdapter().getItem(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(first.description, ((TextView) row.findViewById(R.id.subTitle)).getText().toString());
        list.performItemClick(row, 0, 0);
        GroupFragment group = TestSupport.top(hub);
        assertEquals(first.name, ((TextView) group.getView().findViewById(R.id.headerTitle)).getText().toString());
    }

    @Test
    public void aFailedCommunityFetchLeavesTheListEmpty() throws Exception {
        // The "comicsd.server" property points community fetches at a loopback port where this
        // test expects the request to fail.
        System.setProperty("comicsd.server", "http://127.0.0.1:1");
        hub = TestSupport.hub();
        StreetFragment street = tapShortcut(96);
        TestSupport.waitFor(() -> !hub.popup.isShowing());
        // After the loading popup closes, the failed fetch has left the list with no adapter at
        // all rather than an empty one.
        assertEquals(null, ((ListView) street.getView().findViewById(R.id.list)).getAdapter());
    }

    @Test
    public void thePlainScreensOpen() throws Exception {
        hub = TestSupport.hub();
        // The panel is kept because ShortcutClickListener.create needs it after other screens have
        // been pushed on top.
        PanelHubFragment panel = TestSupport.top(hub);
        // Codes 97 and 85 open the local and friends screens; the tiles are still found through
        // hub.findViewById after the first screen is pushed.
        assertOpens(LocalFragment.class, tapShortcut(97));
        assertOpens(FriendsFragment.class, tapShortcut(85));
        hub.findViewById(R.id.userView).performClick();
        assertOpens(ProfileFragment.class, TestSupport.top(hub));
        hub.findViewById(R.id.donateBtn).performClick();
        assertOpens(DonateFragment.class, TestSupport.top(hub));
        // The array is indexed by Shortcut kind; kind 3 is not exercised, so its slot is null and
        // the loop skips it.
        Class<?>[] screens = {ChatFragment.class, BoardFragment.class, ChatHubFragment.class, null, SnsUserHubFragment.class};
        for (int kind : new int[]{0, 1, 2, 4}) {
            // A bare View carrying only a Shortcut tag is handed to the listener, so the kind in
            // the tag alone decides which screen opens.
            View view = new View(hub);
            view.setTag(new Shortcut(kind, ""));
            ShortcutClickListener.create(panel).onClick(view);
            assertOpens(screens[kind], TestSupport.top(hub));
        }
    }

    /**
     * Compares the exact class, so a subclass would fail, and a non-null view shows the fragment
     * got as far as creating its view.
     */
    static void assertOpens(Class<?> screen, Fragment top) {
        assertEquals(screen, top.getClass());
        assertNotNull(top.getView());
    }
}
