/*
 * Shows one book from a source site: title, author, intro, cover and section list, with buttons to
 * like, sort, refresh, download and search. The first onStart, while source is null, themes the
 * header, resolves the source from bookUrl, binds the click listeners and calls loadBook(false).
 * Later starts only redraw and rescroll the list. loadBook either shows sections already held in
 * bookData or has the source load them. Tapping a section hands state through static fields to one
 * of three reader activities, picked by viewType.
 */
package com.talvinia.comicsd.controller.site;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talvinia.comicsd.R;
import com.talvinia.comicsd.loader.db.BookDao;
import com.talvinia.comicsd.util.LoadingDialog;
import com.talvinia.comicsd.controller.BaseFragment;
import com.talvinia.comicsd.controller.adapter.WidgetListAdapter;
import com.talvinia.comicsd.d.b.BookDetail;
import com.talvinia.comicsd.d.b.ChapterGrid;
import com.talvinia.comicsd.d.b.Section2Page;
import com.talvinia.comicsd.d.b.Section3Page;
import com.talvinia.comicsd.d.b.SectionPage;
import com.talvinia.comicsd.loader.ChapterLoader;
import com.talvinia.comicsd.loader.ImageManager;
import com.talvinia.comicsd.loader.SiteRegistry;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.loader.Theme;
import com.talvinia.comicsd.widget.UCBlock;
import com.talvinia.comicsd.widget.UCButton1;
import com.talvinia.comicsd.widget.cell.SectionHolder;

import java.util.Objects;

import lib.core.util.Prefs;
import lib.core.util.StringUtils;

public class SiteBookBaseFragment extends BaseFragment {
    /**
     * Read in onStart and loadBook. bookUrl selects the source and becomes bookData.bookId.
     * coverUrl is shown at once and serves as the fallback logo. summary is shown as the title
     * until the book loads.
     */
    public String bookUrl;
    public String coverUrl;
    public String summary;

    /**
     * source stays null until onStart resolves it, and that null marks an instance not yet set up.
     * downloader is created only after a successful source load.
     */
    SourceSite source;
    ChapterLoader downloader;
    BookDetail bookData;

    /**
     * Each row holder gets two callbacks: tapping a section opens a reader, and its download
     * action fetches that section through downloader.
     */
    WidgetListAdapter sectionAdapter = new WidgetListAdapter(() -> {

        SectionHolder sectionHolder = new SectionHolder(activity, bookData);

        sectionHolder.blockListener = (section -> {
            Activity activity = getActivity();

            // Progress is written and the section located before any reader starts. This happens
            // even when viewType is not 1, 2 or 3, in which case no activity opens.
            BookDao.saveProgress(bookData, section.url, -1);
            bookData.locateSection(section.url);

            // Reader state goes through static fields on the target activity, not through the
            // Intent, so it must be assigned before startActivity. viewType 1 also gets a
            // ChapterGrid whose currentIndex comes from BookDao.getLastPidx for the section.
            if (source.viewType == 1) {
                Section1NavigationActivity.navigator = new SectionPage();
                Section1NavigationActivity.navigator.owner = source;
                Section1NavigationActivity.navigator.currentSection = section;
                Section1NavigationActivity.navigator.book = bookData;
                Section1NavigationActivity.navigator.grid = new ChapterGrid();
                Section1NavigationActivity.navigator.grid.currentIndex = BookDao.getLastPidx(bookData, section.url);

                activity.startActivity(new Intent(activity, Section1NavigationActivity.class));
            } else if (source.viewType == 2) {
                Section2NavigationActivity.sharedState = new Section2Page();
                Section2NavigationActivity.sharedState.owner = source;
                Section2NavigationActivity.sharedState.section = section;
                Section2NavigationActivity.sharedState.catalog = bookData;

                activity.startActivity(new Intent(activity, Section2NavigationActivity.class));
            } else if (source.viewType == 3) {
                Section3NavigationActivity.sharedData = new Section3Page();
                Section3NavigationActivity.sharedData.owner = source;
                Section3NavigationActivity.sharedData.section = section;
                Section3NavigationActivity.sharedData.catalog = bookData;

                activity.startActivity(new Intent(activity, Section3NavigationActivity.class));
            }
        });

        sectionHolder.downloadListener = (section) -> {
            // Code 0 shows the downloading dialog and code 2 hides it; other codes are ignored.
            // Objects.equals compares the boxed values, so count 12 and total 12 match even as
            // separate Integer objects, and the list is redrawn only then.
            downloader.loadPage(section, (code, total, count) -> {
                if ((Integer) code == 0) {
                    LoadingDialog.showDownloading(this);
                }

                if ((Integer) code == 2) {
                    LoadingDialog.hideLoading(this);

                    if (Objects.equals(count, total)) {
                        this.sectionAdapter.notifyDataSetChanged();
                    }
                }
            });
        };

        return sectionHolder;
    });

    Button downloadAllButton;
    Button deleteAllButton;
    Button searchMoreButton;

    UCButton1 likeButton;
    UCButton1 refreshButton;
    UCButton1 sortButton;
    UCButton1 playButton;

    View headerView;
    View footerBar;
    View toolbar;

    TextView titleText;
    TextView authorText;
    TextView introText;
    /**
     * 0 while the 30-character preview shows and 1 when expanded; it starts at 0 by default.
     */
    int introExpanded;
    ImageView coverImage;

    ListView sectionList;
    UCBlock sourceBlock;


    public SiteBookBaseFragment() {
        super();
    }

    /**
     * Leaves two rows above the last-read section, and does nothing for index 0 to 3. For example,
     * index 10 scrolls to row 8, and index 3 does not scroll.
     */
    void scrollToLastRead() {
        if (bookData.selectedIndex > 3) {
            sectionList.setSelection(bookData.selectedIndex - 2);
        }
    }

    /**
     * Creates bookData on first use, so the later field writes and checks always have an object.
     */
    void loadBook(boolean isRefresh) {
        if (bookData == null) {
            bookData = new BookDetail();
        }

        if (isRefresh == false && bookData.refreshSections().size() > 0) {
            //1.有数据且无需刷新，直接加载
            showBookInfo();
            scrollToLastRead();
        } else {
            //2.无数据或需要刷新，刷新
            LoadingDialog.showLoading(this);

            // Only code 0 counts as success. The loading dialog is hidden for every code, so after
            // a failure the views keep whatever they showed before.
            source.load(bookData, isRefresh, bookUrl, source.book, (code) -> {
                if (code == 0) {
                    bookData.bookId = bookUrl;

                    // Falls back to the coverUrl given to the fragment when the source supplied no
                    // logo.
                    if (StringUtils.isEmpty(bookData.logo)) {
                        bookData.logo = coverUrl;
                    }

                    bookData.bookKey = source.getBookKey(source.book, bookUrl);

                    bookData.locateSection(BookDao.getLastSurl(bookData));

                    //提前保存一次
                    BookDao.saveHistory(bookData, source);

                    // Loaded before showBookInfo, which compares this set's size with the section
                    // count to decide which bulk buttons to hide.
                    bookData.downloadedHashes = BookDao.getDownHashes(bookData);

                    // A new loader is built on each successful load, bound to the freshly loaded
                    // bookData; the row download action and download-all both use it.
                    downloader = new ChapterLoader(source, bookData);

                    showBookInfo();
                    scrollToLastRead();
                }
                LoadingDialog.hideLoading(this);
            });
        }
    }

    private void showBookInfo() {
        // A null title is treated as a parse failure: the toolbar and footer hide, and the list
        // adapter is never set.
        if (bookData.title == null) {
            toolbar.setVisibility(View.GONE);
            footerBar.setVisibility(View.GONE);

            LoadingDialog.showToast("数据解析出错：（");
        } else {
            titleText.setText(bookData.title);
            authorText.setText(bookData.author);

            // Intros over 30 characters are cut to their first 30 plus "..."; a 45-character intro
            // shows 30 of them. DescriptionToggleListener uses the same cut.
            if (bookData.intro.length() > 30) {
                introText.setText(bookData.intro.substring(0, 30) + "...");
            } else {
                introText.setText(bookData.intro);
            }

            // Without a logo from the source, the cover drawn in onStart from coverUrl stays, and
            // coverUrl is stored as the logo.
            if (StringUtils.isEmpty(bookData.logo) == false) {
                ImageManager.displayImage(coverImage, bookData.logo);
            } else {
                bookData.logo = coverUrl;
            }

            // If every section is counted in downloadedHashes, download-all is hidden. If none is,
            // delete-all is hidden. Nothing here shows them again.
            if (bookData.getSectionCount() <= bookData.downloadedHashes.size()) {
                downloadAllButton.setVisibility(View.GONE);
            } else if (bookData.downloadedHashes.size() == 0) {
                deleteAllButton.setVisibility(View.GONE);
            }

            // The adapter holds the list returned by refreshSections(). SortClickListener later
            // replaces it and calls notifyDataSetChanged.
            sectionAdapter.items = bookData.refreshSections();
            sectionList.setAdapter(sectionAdapter);

            //显示提示
            if (bookData.getSectionCount() == 0) {
                LoadingDialog.showToast("此内容已下架：（");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A null source means this instance has not been set up yet. Once setup succeeds, every
        // later start takes the redraw branch.
        if (source == null) {
            //1.加载
            headerView.setBackgroundColor(Theme.current().backgroundColor);

            titleText.setTextColor(Theme.current().defaults().titleColor);
            authorText.setTextColor(Theme.current().textColor);
            authorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            introText.setTextColor(Theme.current().textColor);

            if (StringUtils.isEmpty(coverUrl) == false) {
                ImageManager.displayImage(coverImage, coverUrl);
            }

            if (StringUtils.isEmpty(summary) == false) {
                titleText.setText(summary);
            }

            //1.1.获取来源
            source = SiteRegistry.findSite(bookUrl);

            // With no matching site, the toolbar and footer hide and a dialog offers an install.
            // Because source stays null, the next onStart runs this whole setup again.
            if (source == null) {
                toolbar.setVisibility(View.GONE);
                footerBar.setVisibility(View.GONE);
                new AlertDialog.Builder(activity).setTitle("提示").setMessage("此内容需要新的插件，现在安装？")
                        .setNegativeButton("取消", null).setPositiveButton("安装", NotReadyDialogListener.getInstance()).show();
            } else {
                //1.2.查找是否被收藏
                if (BookDao.isLiked(bookUrl)) {
                    // Index 1 marks the liked state that LikeClickListener toggles back to 0.
                    likeButton.index = 1;
                    likeButton.setBackgroundResource(R.drawable.liked);
                }

                //1.3.查找排序标记
                if (Prefs.getBoolean("book_isSortUp")) {
                    // Sets the button to match the preference that SortClickListener writes.
                    sortButton.index = 1;
                    sortButton.setBackgroundResource(R.drawable.sort_up);
                }

                //1.5.事件绑定
                introText.setOnClickListener(DescriptionToggleListener.create(this));
                // Listeners are bound only once a source is found, so none of them runs with a
                // null source.
                authorText.setOnClickListener(AuthorSearchListener.create(this));
                searchMoreButton.setOnClickListener(TitleSearchListener.create(this));
                likeButton.setOnClickListener(LikeClickListener.create(this));
                sortButton.setOnClickListener(SortClickListener.create(this));
                sourceBlock.setOnClickListener(OpenInBrowserClickListener.create(this));
                refreshButton.setOnClickListener(BookRefreshClickListener.create(this));
                downloadAllButton.setOnClickListener(BookDownloadClickListener.create(this));

                // Subclasses may defer this call; SiteBookFragment runs it 300 ms later.
                loadBook(false);
            }
        } else {
            //2.切换回来
            sectionAdapter.notifyDataSetChanged();
            // Later starts redraw and rescroll the list without reloading the book.
            scrollToLastRead();
        }
    }

}
