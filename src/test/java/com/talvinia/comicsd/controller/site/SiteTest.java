/*
 * Robolectric tests that drive the per-site screens through the hub activity: opening a site's
 * home from the tile grid, clicking into its hots, updates and tag panels, searching one site or
 * every site, and a failed refresh. setUp resets TestSupport, installs the two demo sites and
 * keeps the hub, so every test starts from the same two tiles. Loads are asynchronous, so each
 * step that needs data waits with TestSupport.waitFor before reading an adapter. After each click
 * the test reads the topmost fragment with TestSupport.top, so the order of clicks decides which
 * page is checked.
 */
package com.talvinia.comicsd.controller.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.TestSupport;
import com.talvinia.comicsd.controller.HubNavigationActivity;
import com.talvinia.comicsd.controller.BaseActivity;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.model.Account;
import com.talvinia.comicsd.model.LinkItem;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiteTest {
    /**
     * Shared by every test and the helpers; set fresh in setUp before each test.
     */
    HubNavigationActivity hub;

    @Before
    public void setUp() throws Exception {
        // The tests expect tile 0 to be demo1 and tile 1 to be demo2, the same order as these two
        // installs.
        TestSupport.setUp();
        TestSupport.install("demo1");
        TestSupport.install("demo2");
        hub = TestSupport.hub();
    }

    /** Opens the home of the site whose tile is at index (after the two header slots). */
    SiteMainPage openSite(int index) throws Exception {
        GridView sites = hub.findViewById(R.id.tileList);
        // getView builds a fresh tile view (null convertView) and its block child is clicked; for
        // example openSite(1) asks the adapter for position 3.
        sites.getAdapter().getView(index + 2, null, sites).findViewById(R.id.block).performClick();
        SiteMainPage page = TestSupport.top(hub);
        // The home page sets the hots adapter only after its load ends; without this wait, counts
        // read right after opening could see no adapter.
        TestSupport.waitFor(() -> hotsGrid(page) != null && hotsGrid(page).getAdapter() != null);
        return page;
    }

    static GridView hotsGrid(SiteMainPage page) {
        // The panels reuse the id list, and findViewById returns the first match in depth order,
        // so this finds the list of the first panel, the hots grid.
        return (GridView) page.getView().findViewById(R.id._scrollView).findViewById(R.id.list);
    }

    @Test
    public void siteHomeShowsHotsUpdatesAndTags() throws Exception {
        SiteMainPage page = openSite(0);
        GridView hots = hotsGrid(page);
        // Position 0 is a header that opens nothing (see the next test), so the click uses
        // position 2, which needs a count above 2.
        assertTrue(hots.getAdapter().getCount() > 2);
        hots.performItemClick(null, 2, hots.getAdapter().getItemId(2));
        SiteBookFragment book = TestSupport.top(hub);
        // The prefix proves that tile 0 opened demo1 and that a hot item leads to one of its book
        // pages.
        assertTrue(book.bookUrl.startsWith(TestSupport.server.baseUrl() + "/demo1/book/"));
    }

    static View panel(SiteMainPage page, int index) {
        // Panels are the children of the scroll view's first child. An index past the last panel
        // gives null instead of throwing, so a test can assert that a panel is absent.
        ViewGroup pages = (ViewGroup) ((ViewGroup) page.getView().findViewById(R.id._scrollView)).getChildAt(0);
        return index < pages.getChildCount() ? pages.getChildAt(index) : null;
    }

    @Test
    public void disabledPanelsStayOutAndHeaderRowsOpenNothing() throws Exception {
        SiteMainPage page = openSite(1);
        // Index 2 holds the tag panel on demo1 (see tagListShowsTheTagsBooks), and here demo2 has
        // no third panel.
        assertNull(panel(page, 2));
        ListView updates = panel(page, 1).findViewById(R.id.list);
        // Row 0 of the updates list is a header that shows the section title from the registry.
        assertEquals(SiteRegistry.findSite("demo2").updates.title, ((TextView) updates.getChildAt(0).findViewById(R.id.text)).getText().toString());
        // A header click with id -1 must not open a page; this is checked, together with the hots
        // header click below, by the top still being the home page.
        updates.performItemClick(null, 0, -1);
        GridView hots = hotsGrid(page);
        hots.performItemClick(null, 0, hots.getAdapter().getItemId(0));
        assertSame(page, TestSupport.top(hub));

        // Row 1 is the first real update. Its time view shows the item's newSection text rather
        // than a time.
        LinkItem latest = (LinkItem) updates.getAdapter().getItem(1);
        View row = updates.getAdapter().getView(1, null, updates);
        assertEquals(latest.newSection, ((TextView) row.findViewById(R.id.time)).getText().toString());
        updates.performItemClick(null, 1, 0);
        SiteBookFragment book = TestSupport.top(hub);
        assertEquals(latest.url, book.bookUrl);
        // The opened book takes its url and its summary from the clicked item, and summary holds
        // the item's title.
        assertEquals(latest.title, book.summary);
    }

    @Test
    public void tagListShowsTheTagsBooks() throws Exception {
        SiteMainPage page = openSite(0);
        GridView tags = panel(page, 2).findViewById(R.id.list);
        Account tag = (Account) tags.getAdapter().getItem(3);
        tags.performItemClick(null, 3, tags.getAdapter().getItemId(3));
        SiteTagFragment list = TestSupport.top(hub);
        ListView rows = list.getView().findViewById(R.id.list);
        // The tag page fills its list asynchronously.
        TestSupport.waitFor(() -> rows.getAdapter() != null);
        assertTrue(rows.getAdapter().getCount() > 0);
        LinkItem first = (LinkItem) rows.getAdapter().getItem(0);
        // The first row's title must appear in the text fetched for the tag, which ties the rows
        // to that tag.
        assertTrue(TestSupport.fetch(tag.password).contains(first.title));
        rows.performItemClick(null, 0, 0);
        assertEquals(first.url, ((SiteBookFragment) TestSupport.top(hub)).bookUrl);
    }

    @Test
    public void siteSearchFindsThisSiteThenMoreSites() throws Exception {
        SiteMainPage page = openSite(0);
        page.getView().findViewById(R.id.searchBtn).performClick();
        SiteSearchFragment search = TestSupport.top(hub);
        ListView results = search.getView().findViewById(R.id.list);
        search.getView().findViewById(R.id.searchBtn).performClick();
        // Pressing search with an empty key starts no search, so the list never gets an adapter.
        assertNull(results.getAdapter());

        ((EditText) search.getView().findViewById(R.id.searchKey)).setText("龙");
        search.getView().findViewById(R.id.searchBtn).performClick();
        TestSupport.waitFor(() -> results.getAdapter() != null);
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            // A site search returns only books of the current site.
            assertTrue(((LinkItem) results.getAdapter().getItem(i)).url.contains("/demo1/"));
        }
        search.getView().findViewById(R.id.searchmoreBtn).performClick();
        // The more-sites button empties the list at once. The results of other sites arrive later,
        // which is why the wait below looks for a demo2 url.
        assertEquals(0, results.getCount());
        TestSupport.waitFor(() -> results.getAdapter().getCount() > 0
                && ((LinkItem) results.getAdapter().getItem(0)).url.contains("/demo2/"));
        LinkItem other = (LinkItem) results.getAdapter().getItem(0);
        // Results from other sites carry their site's title in sourceTitle.
        assertEquals(SiteRegistry.findSite("demo2").title, other.sourceTitle);
        // Detaching and attaching rebuilds the fragment's view. The assertSame below shows that
        // the very same result objects are shown again, so the results outlive the view.
        hub.getFragmentManager().beginTransaction().detach(search).commitNow();
        hub.getFragmentManager().beginTransaction().attach(search).commitNow();
        // Attaching builds a new view, so the list is looked up again instead of reusing results.
        ListView shown = search.getView().findViewById(R.id.list);
        assertSame(other, shown.getAdapter().getItem(0));
        shown.performItemClick(null, 0, 0);
        assertEquals(other.url, ((SiteBookFragment) TestSupport.top(hub)).bookUrl);
    }

    @Test
    public void searchPagesComeFromThePageNumber() throws Exception {
        SiteMainPage page = openSite(1);
        page.getView().findViewById(R.id.searchBtn).performClick();
        SiteSearchFragment search = TestSupport.top(hub);
        ListView results = search.getView().findViewById(R.id.list);
        ((EditText) search.getView().findViewById(R.id.searchKey)).setText("之");
        search.getView().findViewById(R.id.searchBtn).performClick();
        TestSupport.waitFor(() -> results.getAdapter() != null);
        // demo2's first results page has 4 hits for this key.
        assertEquals(4, results.getAdapter().getCount());
        // Clearing first makes the wait below pass only once the new page has arrived, and setting
        // page to 2 shows that the request uses the stored page number: page 2 brings 1 hit.
        search.searchResult.updates.clear();
        search.searchResult.page = 2;
        search.runSearch(false);
        TestSupport.waitFor(() -> search.searchResult.updates.size() > 0);
        assertEquals(1, search.searchResult.updates.size());
    }

    @Test
    public void globalSearchGathersEverySubscribedSite() throws Exception {
        hub.findViewById(R.id.searchmoreBtn).performClick();
        // The hub's own more-sites button opens the search across all sites rather than a single
        // site's search.
        SiteSearchMoreFragment search = TestSupport.top(hub);
        ListView results = search.getView().findViewById(R.id.list);
        ((EditText) search.getView().findViewById(R.id.searchKey)).setText("龙");
        search.getView().findViewById(R.id.searchmoreBtn).performClick();
        TestSupport.waitFor(() -> results.getAdapter() != null);
        Set<String> sites = new HashSet<>();
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            sites.add(((LinkItem) results.getAdapter().getItem(i)).sourceTitle);
        }
        // The set counts distinct source sites, so 2 means both installed sites answered.
        assertEquals(2, sites.size());
        View row = results.getAdapter().getView(0, null, results);
        // The test expects a bracket in the row's state text.
        assertTrue(((TextView) row.findViewById(R.id.state)).getText().toString().contains("["));

        search.getView().findViewById(R.id.searchmoreBtn).performClick();
        // Searching again clears the list at once.
        assertEquals(0, results.getCount());
        // The test waits for the hub's popup to close before it rebuilds the view.
        TestSupport.waitFor(() -> !hub.popup.isShowing());
        hub.getFragmentManager().beginTransaction().detach(search).commitNow();
        hub.getFragmentManager().beginTransaction().attach(search).commitNow();
        ListView shown = search.getView().findViewById(R.id.list);
        ((EditText) search.getView().findViewById(R.id.searchKey)).setText("之");
        search.getView().findViewById(R.id.searchmoreBtn).performClick();
        // A search started from the rebuilt view fills the new list.
        TestSupport.waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() > 0);
        LinkItem hit = (LinkItem) shown.getAdapter().getItem(0);
        // A hit may match the key in either its title or its author.
        assertTrue((hit.title + hit.author).contains("之"));
    }

    @Test
    public void aFailedLoadHidesTheDialogAndChangesNothing() throws Exception {
        SiteMainPage page = openSite(0);
        // The count before the failure, compared after the refresh fails.
        int shown = hotsGrid(page).getAdapter().getCount();
        // With the server stopped, the refresh request cannot succeed.
        TestSupport.server.stop();
        TestSupport.server = null;
        page.getView().findViewById(R.id.refreshBtn).performClick();
        TestSupport.waitFor(() -> !((BaseActivity) hub).popup.isShowing());
        // The popup closes after the failure and the hots grid keeps its old items.
        assertEquals(shown, hotsGrid(page).getAdapter().getCount());
    }
}
