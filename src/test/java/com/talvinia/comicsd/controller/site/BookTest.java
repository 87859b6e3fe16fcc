/*
 * These Robolectric tests cover SiteBookFragment, the book detail page, against the demo1 site
 * that TestSupport.server serves. open builds a TextItem and goes through
 * Navigator.openComicDetail from the current top fragment. When a site was found for the URL, it
 * then waits for the chapter list's adapter. Tests compare what the page shows with JSON fetched
 * directly from the same URL, and check what BookDao stored afterwards. Chapter downloads and
 * reloads finish off the main thread, so those tests poll with TestSupport.waitFor until the
 * expected hashes or fields appear.
 */
package com.talvinia.comicsd.controller.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sun.net.httpserver.HttpServer;
import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.TestSupport;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.HubNavigationActivity;
import com.talvinia.comicsd.d.b.ChapterGrid;
import com.talvinia.comicsd.loader.ChapterLoader;
import com.talvinia.comicsd.loader.db.BookDao;
import com.talvinia.comicsd.model.Record;
import com.talvinia.comicsd.model.Source;
import com.talvinia.comicsd.model.TextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import lib.core.util.JsonNode;
import engine.Section;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
    HubNavigationActivity hub;
    String bookUrl;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.install("demo1");
        hub = TestSupport.hub();
        // Book 1 on demo1 is the book every test here opens, except the unknown-site test.
        bookUrl = TestSupport.server.baseUrl() + "/demo1/book/1";
    }

    SiteBookFragment open(String url) throws Exception {
        TextItem item = new TextItem();
        item.url = url;
        // This title is only what the navigator is handed; the page later shows the name from the
        // server's JSON, which is what the tests compare against.
        item.title = "龙珠少年";
        Navigator.openComicDetail((BaseFragment) TestSupport.top(hub), item);
        SiteBookFragment book = TestSupport.top(hub);
        // A URL no site serves leaves source null and the chapter adapter never set, so waiting
        // for it would not succeed; such callers get the page back at once.
        if (book.source != null) {
            TestSupport.waitFor(() -> book.sectionList.getAdapter() != null);
        }
        return book;
    }

    /**
     * The index follows the adapter's current order, which sortButton reverses.
     */
    static Record row(SiteBookFragment book, int index) {
        return (Record) book.sectionList.getAdapter().getItem(index);
    }

    @Test
    public void bookPageShowsDetailsAndChaptersAndSavesHistory() throws Exception {
        SiteBookFragment book = open(bookUrl);
        // The raw JSON from the same URL supplies the expected name, author and sections.
        JsonNode json = JsonNode.parse(TestSupport.fetch(bookUrl));
        assertEquals(json.get("name").getString(), book.titleText.getText().toString());
        assertEquals(json.get("author").getString(), book.authorText.getText().toString());
        List<JsonNode> sections = new ArrayList<>();
        json.get("sections").forEach(sections::add);
        // There is one list row per entry in the JSON "sections" array, in the same order.
        assertEquals(sections.size(), book.sectionList.getAdapter().getCount());
        assertEquals(sections.get(0).get("url").getString(), row(book, 0).url);
        View first = book.sectionList.getAdapter().getView(0, null, book.sectionList);
        assertEquals(sections.get(0).get("name").getString(), ((TextView) first.findViewById(R.id.title)).getText().toString());

        // Opening the page alone saved it to history, and entry 0 holds this book as a Source
        // carrying its URL and server name.
        Source history = (Source) BookDao.getHistory().getBook(0);
        assertEquals(bookUrl, history.url);
        assertEquals(json.get("name").getString(), history.title);
    }

    @Test
    public void chapterDownloadPrefetchesItsImagesAndHidesItsButton() throws Exception {
        SiteBookFragment book = open(bookUrl);
        Record chapter = row(book, 1);
        // Clicks the download button on a freshly built row 1 view; the adapter's click handler
        // starts the chapter download.
        book.sectionList.getAdapter().getView(1, null, book.sectionList).findViewById(R.id.downBtn).performClick();
        // Finished chapters are tracked as url.hashCode() values in downloadedHashes.
        TestSupport.waitFor(() -> book.bookData.downloadedHashes.contains(chapter.url.hashCode()));
        // The chapter URL returns a JSON array of image URLs, and each of them must now be in
        // ImageLoader's disk cache.
        for (JsonNode image : JsonNode.parse(TestSupport.fetch(chapter.url))) {
            assertNotNull(ImageLoader.getInstance().getDiskCache().get(image.getString()));
        }
        // The finished chapter is also persisted, not only kept in memory.
        assertTrue(BookDao.getDownHashes(book.bookData).contains(chapter.url.hashCode()));
        // A row rebuilt after download hides its button, while row 0, which was not downloaded,
        // keeps it visible.
        View rebound = book.sectionList.getAdapter().getView(1, null, book.sectionList);
        assertEquals(View.GONE, rebound.findViewById(R.id.downBtn).getVisibility());
        assertEquals(View.VISIBLE, book.sectionList.getAdapter().getView(0, null, book.sectionList).findViewById(R.id.downBtn).getVisibility());
    }

    @Test
    public void downloadAllGoesFromChapterToChapterUntilTheLast() throws Exception {
        SiteBookFragment book = open(bookUrl);
        book.downloadAllButton.performClick();
        int count = book.bookData.getSectionCount();
        // Waits until the persisted hash count reaches the section count, then checks every row's
        // hash is also in the in-memory set.
        TestSupport.waitFor(() -> BookDao.getDownHashes(book.bookData).size() == count);
        for (int i = 0; i < count; i++) {
            assertTrue(book.bookData.downloadedHashes.contains(row(book, i).url.hashCode()));
        }
    }

    @Test
    public void aFailedImageIsCountedAndTheChapterStillEnds() throws Exception {
        SiteBookFragment book = open(bookUrl);
        String base = TestSupport.server.baseUrl();
        // A second server on port 0 gets a free port and serves a chapter page listing one image
        // on the main server and one path the test expects to be missing.
        HttpServer pages = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pages.createContext("/", exchange -> {
            byte[] body = ("[\"" + base + "/img/ok.png\",\"" + base + "/no-such-image.png\"]").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        pages.start();
        Record chapter = new Record();
        chapter.url = "http://127.0.0.1:" + pages.getAddress().getPort() + "/chapter";
        List<Object[]> reports = new ArrayList<>();
        // The loader reports (code, total, count) through the callback, and the test keeps every
        // report in order.
        new ChapterLoader(book.source, book.bookData).loadPage(chapter, (code, total, count) -> reports.add(new Object[]{code, total, count}));
        // Waits until the latest report carries code 2, which the test treats as the chapter's
        // end.
        TestSupport.waitFor(() -> (Integer) reports.get(reports.size() - 1)[0] == 2);
        pages.stop(0);
        Object[] last = reports.get(reports.size() - 1);
        // Both images are counted, the missing one included, so total and count are both 2 and the
        // chapter is still marked downloaded.
        assertEquals(2, last[1]);
        assertEquals(2, last[2]);
        assertTrue(book.bookData.downloadedHashes.contains(chapter.url.hashCode()));
    }

    @Test
    public void likeThenUnlike() throws Exception {
        SiteBookFragment book = open(bookUrl);
        // The first click likes the book.
        book.likeButton.performClick();
        assertTrue(BookDao.isLiked(bookUrl));
        book.likeButton.performClick();
        // Unliking and liking again still leaves exactly one like row: click one likes, two
        // unlikes, three likes.
        book.likeButton.performClick();
        assertEquals(1, BookDao.getLikes().items.size());
        // The like row's summary holds the site title from book.source.
        assertEquals(book.source.title, ((Source) BookDao.getLikes().getBook(0)).summary);
        // The fourth click unlikes, leaving no like rows.
        book.likeButton.performClick();
        assertFalse(BookDao.isLiked(bookUrl));
        assertEquals(0, BookDao.getLikes().items.size());
    }

    @Test
    public void sortOrderBothWays() throws Exception {
        SiteBookFragment book = open(bookUrl);
        String first = row(book, 0).url;
        int count = book.sectionList.getAdapter().getCount();
        String last = row(book, count - 1).url;
        // One click reverses the chapter order, so the last chapter moves to the top.
        book.sortButton.performClick();
        assertEquals(last, row(book, 0).url);
        // A second click restores the original order at both ends.
        book.sortButton.performClick();
        assertEquals(first, row(book, 0).url);
        assertEquals(last, row(book, count - 1).url);
    }

    @Test
    public void theLastChapterReadIsRestored() throws Exception {
        SiteBookFragment book = open(bookUrl);
        // Saves page 3 of chapter 2, then opens the same book again in a new page.
        BookDao.saveProgress(book.bookData, row(book, 2).url, 3);
        SiteBookFragment again = open(bookUrl);
        // The reopened page selects chapter index 2 and still returns page 3 for that chapter.
        assertEquals(2, again.bookData.selectedIndex);
        assertEquals(3, BookDao.getLastPidx(again.bookData, row(again, 2).url));
    }

    @Test
    public void aUrlThatNoSiteServesAsksForAPlugin() throws Exception {
        // No installed site serves this URL, so open returns without waiting and the page asks to
        // install a plugin.
        SiteBookFragment book = open("http://127.0.0.1:1/unknown/book/1");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("此内容需要新的插件，现在安装？", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // The toolbar stays hidden when no site matched.
        assertEquals(View.GONE, book.toolbar.getVisibility());
    }

    @Test
    public void authorAndTitleOpenSearches() throws Exception {
        SiteBookFragment book = open(bookUrl);
        // Tapping the author opens a search on the same source with the author as its keyword.
        book.authorText.performClick();
        SiteSearchFragment byAuthor = TestSupport.top(hub);
        assertEquals(book.source, byAuthor.searchSource);
        assertEquals(book.authorText.getText().toString(), byAuthor.initialKeyword);
        hub.getFragmentManager().popBackStack();
        assertSame(book, TestSupport.top(hub));
        // The search-more button searches by the shown title.
        book.searchMoreButton.performClick();
        SiteSearchMoreFragment byTitle = TestSupport.top(hub);
        assertEquals(book.titleText.getText().toString(), byTitle.initialKeyword);
    }

    @Test
    public void sourceOpensInTheBrowserAndRefreshReloads() throws Exception {
        SiteBookFragment book = open(bookUrl);
        book.sourceBlock.performClick();
        // Tapping the source block starts an ACTION_VIEW intent for the book URL.
        Intent browser = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(bookUrl, browser.getDataString());

        // Clearing the title first lets the wait tell a finished reload apart from the first load.
        book.bookData.title = null;
        book.refreshButton.performClick();
        TestSupport.waitFor(() -> book.bookData.title != null);
        assertEquals(book.bookData.title, book.titleText.getText().toString());
    }
}
