/*
 * These Robolectric tests cover the three chapter readers that a book page starts. tapChapter
 * opens a book on the test server, clicks one chapter row and returns the intent the hub started,
 * and the test then builds the activity named there itself. Section1NavigationActivity.navigator
 * and Section2NavigationActivity.sharedState are static, so the tests read them right after the
 * step that is meant to fill them. demo1 chapters open Section1NavigationActivity. The
 * "verticalModel" pref picks its page view: unset or 0 gives ChapterPageFragment, 1 gives
 * VerticalSiteFragment and 2 gives HorizontalSiteFragment. demo2 opens Section2NavigationActivity,
 * which loads HTML, and demo3 opens Section3NavigationActivity, which loads the chapter URL.
 */
package com.talvinia.comicsd.controller.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.talvinia.comicsd.Navigator;
import com.talvinia.comicsd.R;
import com.talvinia.comicsd.TestSupport;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.HubNavigationActivity;
import com.talvinia.comicsd.d.b.ChapterGrid;
import com.talvinia.comicsd.d.b.Section2Page;
import com.talvinia.comicsd.d.b.SectionPage;
import com.talvinia.comicsd.loader.ReaderSettings;
import com.talvinia.comicsd.loader.db.BookDao;
import com.talvinia.comicsd.model.IntLabel;
import com.talvinia.comicsd.model.Record;
import com.talvinia.comicsd.model.TextItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.core.util.Prefs;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    HubNavigationActivity hub;
    /**
     * Set by tapChapter, so it is the book page opened most recently; later clicks on its rows
     * reopen chapters.
     */
    SiteBookFragment book;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        TestSupport.install("demo1");
        TestSupport.install("demo2");
        TestSupport.install("demo3");
        // All three demo sites are installed because each reader class is reached through a
        // different site's book.
        hub = TestSupport.hub();
    }

    /** Opens the book and taps its chapter at index; gives the reader the book page started. */
    Intent tapChapter(String bookPath, int index) throws Exception {
        TextItem item = new TextItem();
        item.url = TestSupport.server.baseUrl() + bookPath;
        Navigator.openComicDetail((BaseFragment) TestSupport.top(hub), item);
        book = TestSupport.top(hub);
        // Rows can only be clicked once the book's chapter list has arrived from the server.
        TestSupport.waitFor(() -> book.sectionList.getAdapter() != null);
        book.sectionList.getAdapter().getView(index, null, book.sectionList).findViewById(R.id.block).performClick();
        // The started intent is returned, not launched, since the test builds the reader activity
        // from it.
        return shadowOf(hub).getNextStartedActivity();
    }

    static void tap(View view, int x, int y) {
        // A tap is a drag with no vertical movement.
        drag(view, x, y, y);
    }

    /** Puts a finger down at (x, fromY) and lifts it at (x, toY). */
    static void drag(View view, int x, int fromY, int toY) {
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the gesture takes no time.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, toY, 0));
    }

    ActivityController<Section1NavigationActivity> reader1(int chapter) throws Exception {
        Intent intent = tapChapter("/demo1/book/1", chapter);
        // demo1 chapters must route to Section1NavigationActivity.
        assertEquals(Section1NavigationActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** Starts the reader as the platform does, in the orientation its manifest entry asks for. */
    static ActivityController<Section1NavigationActivity> start(Intent intent) throws Exception {
        ActivityController<Section1NavigationActivity> reader = Robolectric.buildActivity(Section1NavigationActivity.class, intent);
        Activity activity = reader.get();
        // The orientation comes from the manifest's screenOrientation for the intent's component
        // and is set before setup; the orientation test expects it to be portrait.
        activity.setRequestedOrientation(activity.getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
        return reader.setup();
    }

    @Test
    public void pageAtATimeTurnsPagesClampsAndSavesProgress() throws Exception {
        Section1NavigationActivity activity = reader1(1).get();
        // The shared navigator holds the chapter's image grid and the current page index.
        SectionPage model = Section1NavigationActivity.navigator;
        ChapterPageFragment page = TestSupport.top(activity);
        // Waits until the images are known and the page is not in the middle of a turn.
        TestSupport.waitFor(() -> model.grid.imageCount > 0 && !page.busy);
        Record chapter = (Record) book.bookData.getActiveSections().get(1);
        // The indicator reads one-based page, slash, image count, then the chapter title.
        assertEquals("1/" + model.grid.imageCount + " " + chapter.title, page.pageIndicator.getText().toString());

        // Taps 5 pixels in from either edge: left steps back, right steps forward.
        int right = page.screenWidth - 5;
        // A left tap on the first page stays at index 0.
        tap(page.pageScroller, 5, 100);
        assertEquals(0, model.grid.currentIndex);
        // Makes imageCount + 1 right taps, one more than needed; with 4 images the index stops at
        // 3, not 4.
        for (int i = 1; i < model.grid.imageCount + 2; i++) {
            tap(page.pageScroller, right, 100);
            TestSupport.waitFor(() -> !page.busy);
        }
        assertEquals(model.grid.imageCount - 1, model.grid.currentIndex);
        // The last page reached is saved as the chapter's progress.
        assertEquals(model.grid.currentIndex, BookDao.getLastPidx(book.bookData, chapter.url));
        // One left tap steps back a page, and that page is the progress expected to survive a
        // reopen.
        tap(page.pageScroller, 5, 100);
        TestSupport.waitFor(() -> !page.busy);
        int saved = model.grid.currentIndex;

        book.sectionList.getAdapter().getView(1, null, book.sectionList).findViewById(R.id.block).performClick();
        // Reopening the same chapter from the book page starts the reader at the saved index.
        Activity reopened = start(shadowOf(hub).getNextStartedActivity()).get();
        ChapterPageFragment second = TestSupport.top(reopened);
        TestSupport.waitFor(() -> Section1NavigationActivity.navigator.grid.imageCount > 0 && !second.busy);
        assertEquals(saved, Section1NavigationActivity.navigator.grid.currentIndex);
        // The indicator is one-based, so a saved index of 2 shows "3/".
        assertTrue(second.pageIndicator.getText().toString().startsWith((saved + 1) + "/"));
    }

    @Test
    public void verticalListShowsEveryPage() throws Exception {
        Prefs.setInt("verticalModel", 1);
        Section1NavigationActivity activity = reader1(0).get();
        VerticalSiteFragment page = TestSupport.top(activity);
        TestSupport.waitFor(() -> page.listView.getAdapter() != null);
        // The vertical list has one row per image and starts at page 1.
        assertEquals(Section1NavigationActivity.navigator.grid.imageCount, page.listView.getAdapter().getCount());
        assertTrue(page.hintText.getText().toString().startsWith("1/"));

        View bar = activity.findViewById(R.id.toolbar);
        int shown = bar.getVisibility();
        // Scrolling up by 100 pixels from the centre leaves the toolbar's visibility as it was.
        drag(page.listView, page.screenWidth / 2, page.screenHeight / 2 + 100, page.screenHeight / 2);
        assertEquals(shown, bar.getVisibility());

        Record chapter = Section1NavigationActivity.navigator.currentSection;
        int last = Section1NavigationActivity.navigator.grid.imageCount - 1;
        // Saves the last page as progress, so reopening should preload around it rather than the
        // first page.
        BookDao.saveProgress(book.bookData, chapter.url, last);
        book.sectionList.getAdapter().getView(0, null, book.sectionList).findViewById(R.id.block).performClick();
        SectionPage reopened = Section1NavigationActivity.navigator;
        // Not yet laid out, so the preload seen is the load's own and not the visible rows'.
        ActivityController<Section1NavigationActivity> unseen = Robolectric.buildActivity(Section1NavigationActivity.class, shadowOf(hub).getNextStartedActivity());
        // Portrait is set by hand here because start() would also run setup, which lays out the
        // view.
        unseen.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        VerticalSiteFragment second = TestSupport.top(unseen.create().start().resume().get());
        TestSupport.waitFor(() -> second.listView.getAdapter() != null);
        // With progress on the last page, the page before it is pending and page 0 is not; for
        // example, with 5 images the saved index is 4 and 3 is queued.
        assertTrue(reopened.pendingIds.contains(last - 1) && !reopened.pendingIds.contains(0));
    }

    @Test
    public void horizontalListShowsEveryPage() throws Exception {
        Prefs.setInt("verticalModel", 2);
        ActivityController<Section1NavigationActivity> reader = reader1(0);
        HorizontalSiteFragment page = TestSupport.top(reader.get());
        TestSupport.waitFor(() -> page.listView.getAdapter() != null);
        RecyclerView list = page.listView;
        // The horizontal mode uses a RecyclerView with one item per image.
        assertEquals(Section1NavigationActivity.navigator.grid.imageCount, list.getAdapter().getItemCount());
        // Waits for the first image to load before cycling the lifecycle.
        TestSupport.waitFor(() -> Section1NavigationActivity.navigator.loadedIds.contains(0));
        // Taking the reader through stop, restart and resume leaves a single item decoration, so
        // restarting does not add another.
        reader.pause().stop().restart().start().resume();
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void optionsStoreTheModeDirectionAndHeight() throws Exception {
        Section1NavigationActivity activity = reader1(0).get();
        TestSupport.waitFor(() -> Section1NavigationActivity.navigator.grid.imageCount > 0);
        // The settings button opens SiteOptionsFragment, and each option writes its setting as
        // soon as it is clicked.
        activity.findViewById(R.id.setBtn).performClick();
        SiteOptionsFragment options = TestSupport.top(activity);
        options.verticalStyle2.performClick();
        options.rightToLeftOn.performClick();
        options.fullScreenOn.performClick();
        // verticalStyle2 stores 2, and the two "on" buttons set right-to-left and full-screen
        // height.
        assertEquals(2, Prefs.getInt("verticalModel"));
        assertTrue(ReaderSettings.isVerticalRightToLeft());
        assertTrue(ReaderSettings.isHeightFullScreen());
        options.verticalStyle0.performClick();
        options.rightToLeftOff.performClick();
        options.fullScreenOff.performClick();
        // The "off" buttons and verticalStyle0 undo all three.
        assertEquals(0, Prefs.getInt("verticalModel"));
        assertFalse(ReaderSettings.isVerticalRightToLeft() || ReaderSettings.isHeightFullScreen());
        options.verticalStyle1.performClick();
        activity.onBackPressed();
        // Choosing style 1 and going back shows the reader in the vertical list mode.
        assertTrue(TestSupport.top(activity) instanceof VerticalSiteFragment);
    }

    @Test
    public void theOrientationButtonAsksForTheOtherOrientation() throws Exception {
        ActivityController<Section1NavigationActivity> reader = reader1(0);
        // The reader starts in portrait, as its manifest entry asks.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.get().getRequestedOrientation());
        reader.get().findViewById(R.id.screenBtn).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, reader.get().getRequestedOrientation());
        // Switching to landscape also puts the reader in vertical mode.
        assertTrue(ReaderSettings.isVerticalMode());
        // A new activity from the same intent in landscape stands in for recreation after rotation
        // and must show the vertical list.
        ActivityController<Section1NavigationActivity> rotated = Robolectric.buildActivity(Section1NavigationActivity.class, reader.getIntent());
        rotated.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertTrue(TestSupport.top(rotated.setup().get()) instanceof VerticalSiteFragment);
        reader.get().findViewById(R.id.srcBtn).performClick();
        // The source button opens the chapter now held by the shared navigator.
        Record chapter = Section1NavigationActivity.navigator.currentSection;
        assertEquals(chapter.url, shadowOf(reader.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void preloadAsksOnceForEachPageInsideTheChapter() throws Exception {
        SectionPage page = new SectionPage();
        // A stub panel that reports neither ready nor horizontal lets preloadImages run without a
        // reader activity.
        page.pagePanel = new BaseSitePage() {
            public boolean isReady() {
                return false;
            }

            public boolean isHorizontal() {
                return false;
            }
        };
        page.owner = com.talvinia.comicsd.loader.SiteRegistry.findSite("demo1");
        page.currentSection = new Record();
        page.currentSection.url = TestSupport.server.baseUrl() + "/demo1/chapter/1/1";
        page.grid = new ChapterGrid();
        // Ten images at indexes 0 to 9.
        for (int i = 0; i < 10; i++) {
            page.grid.items.add(new IntLabel(TestSupport.server.baseUrl() + "/img/p" + i + ".png", i));
        }
        page.grid.imageCount = 10;
        // From -2 to 3 queues pages 0 through 3; indexes below 0 are not queued.
        page.preloadImages(-2, 3);
        assertEquals(4, page.pendingIds.size());
        // The count stays 4 after -2 to 12: nothing is added, and pages already pending are not
        // queued twice.
        page.preloadImages(-2, 12);
        assertEquals(4, page.pendingIds.size());
        // 8 to 12 adds only 8 and 9, so no index past the last image, 9, is ever queued.
        page.preloadImages(8, 12);
        assertEquals(6, page.pendingIds.size());
        assertTrue(page.pendingIds.contains(9) && !page.pendingIds.contains(10));
        // All six queued pages load from the test server.
        TestSupport.waitFor(() -> page.loadedIds.size() == 6);
    }

    @Test
    public void reader2ShowsTheSectionHtml() throws Exception {
        Intent intent = tapChapter("/demo2/book/1", 0);
        assertEquals(Section2NavigationActivity.class.getName(), intent.getComponent().getClassName());
        // demo2 routes to Section2NavigationActivity, which shows the chapter through
        // loadDataWithBaseURL.
        Section2NavigationActivity activity = Robolectric.buildActivity(Section2NavigationActivity.class, intent).setup().get();
        Record chapter = (Record) book.bookData.getActiveSections().get(0);
        TestSupport.waitFor(() -> shadowOf(activity.webView).getLastLoadDataWithBaseURL() != null);
        // The data loaded into the WebView is the chapter's raw body from the server.
        assertEquals(TestSupport.fetch(chapter.url), shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(chapter.title, activity.hintText.getText().toString());
        // A tap in the centre leaves the footer hidden.
        tap(activity.webView, activity.screenWidth / 2, activity.screenHeight / 2);
        assertEquals(View.GONE, activity.footerBar.getVisibility());
        // A scroll also leaves the footer hidden.
        drag(activity.webView, activity.screenWidth / 2, activity.screenHeight / 2 + 100, activity.screenHeight / 2);
        assertEquals(View.GONE, activity.footerBar.getVisibility());
        activity.srcButton.performClick();
        assertEquals(chapter.url, shadowOf(activity).getNextStartedActivity().getDataString());

        book.sectionList.getAdapter().getView(0, null, book.sectionList).findViewById(R.id.block).performClick();
        // The shared state is captured after the row click and before the new activity is created.
        Section2Page page = Section2NavigationActivity.sharedState;
        Section2NavigationActivity left = Robolectric.buildActivity(Section2NavigationActivity.class, shadowOf(hub).getNextStartedActivity()).create().get();
        // Pressing back right after create leaves before the chapter arrives.
        left.onBackPressed();
        TestSupport.waitFor(() -> page.label != null);
        // The load finishes and sets the label, but the WebView of the activity that was left
        // never receives the data.
        assertEquals(null, shadowOf(left.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void reader3OpensTheSectionUrl() throws Exception {
        // demo3 routes to Section3NavigationActivity, which loads the chapter URL itself into its
        // WebView.
        Intent intent = tapChapter("/demo3/book/5", 1);
        assertEquals(Section3NavigationActivity.class.getName(), intent.getComponent().getClassName());
        Section3NavigationActivity activity = Robolectric.buildActivity(Section3NavigationActivity.class, intent).setup().get();
        Record chapter = (Record) book.bookData.getActiveSections().get(1);
        WebView web = activity.findViewById(R.id.webView);
        assertEquals(chapter.url, shadowOf(web).getLastLoadedUrl());
        assertEquals(chapter.title, activity.hintText.getText().toString());
        int shown = activity.footerBar.getVisibility();
        // Scrolling the page leaves the footer's visibility unchanged.
        drag(web, activity.screenWidth / 2, activity.screenHeight / 2 + 100, activity.screenHeight / 2);
        assertEquals(shown, activity.footerBar.getVisibility());
    }
}
