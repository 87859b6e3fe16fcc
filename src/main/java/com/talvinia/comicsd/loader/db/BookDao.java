/*
 * Persists a reader's per-book state in the comics database through one shared ComicDbHelper
 * opened at class load. Likes and history are keyed by the book's url and rewritten on each save
 * by delete-then-insert, so each url keeps at most one row, carrying the newest id. Download
 * records and reading progress hang off the books row found by bkey; methods taking a BookDetail
 * look that id up on demand and cache it in the book. Only saveHistory inserts a books row, so
 * getLastSurl, getLastPidx and saveProgress match a row only after saveHistory has run for that
 * book.
 */
package com.talvinia.comicsd.loader.db;

import core.lib.db.DataReader;
import core.lib.util.DateUtil;

import com.talvinia.comicsd.App;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.d.a.BookShelf;
import com.talvinia.comicsd.d.b.BookDetail;
import com.talvinia.comicsd.model.Source;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Data access for the comic database: likes, reading history, download records and per-book
 * reading progress. Here BookDetail.bookRowId holds the books row id, bookKey the bkey, and bookId
 * the url stored in likes and history.
 */
public final class BookDao {
    /**
     * Shared by every method; created once in the static block using the application context.
     */
    static ComicDbHelper dbHelper = null;

    static {
        if (dbHelper == null) {
            dbHelper = new ComicDbHelper(App.getAppContext());
        }
    }

    /**
     * 添加下载记录
     */
    public static void addDown(BookDetail book, String url) {
        // 0 means the row id is not known yet; the looked-up id is stored back into the book so
        // later calls skip the query, and it stays 0 while no books row has that bkey.
        if (book.bookRowId == 0) {
            book.bookRowId = queryBookId(book.bookKey);
        }

        // A url is recorded once per book, so a repeated download of the same url adds no row;
        // logTime here is epoch milliseconds, unlike the formatted text used for likes and
        // history.
        if (dbHelper.getDb().exists("SELECT * FROM  downs WHERE bid=? AND url=?",
                new String[]{"" + book.bookRowId, url}) == false) {
            dbHelper.getDb()
                    .execute(	"INSERT INTO downs(bid,url,logTime)  VALUES(?,?,?);",
                            book.bookRowId,url,new Date().getTime());
        }
    }

    /**
     * 获取下载 hash 值
     */
    public static List getDownHashes(BookDetail book){
        List hashs = new ArrayList();

        if (book.bookRowId == 0) {
            book.bookRowId = queryBookId(book.bookKey);
        }

        DataReader cursor = dbHelper.getDb().query("SELECT * FROM downs WHERE bid=" + book.bookRowId);

        while (cursor.read()) {
            // Stores the String hashCode of each downloaded url, boxed as an Integer, so callers
            // compare against url.hashCode() rather than the url text.
            hashs.add(cursor.getString("url").hashCode());
        }

        cursor.close();

        return hashs;
    }

    /**
     * 收藏
     */
    public static void addLike(BookDetail book, String surl) {
        // Minute-precision text, later shown as the subtitle in getLikes.
        String logTime = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm");

        // Deleting first keeps one row per url and gives a re-liked book a fresh id.
        dbHelper.getDb().execute("DELETE FROM likes WHERE url=?", new Object[] { book.bookId });

        dbHelper.getDb().execute(
                "INSERT INTO likes(url,name,logo,author,source,logTime)  VALUES(?,?,?,?,?,?);",
                new Object[] { book.bookId, book.title, book.logo, book.author, surl,
                        logTime });
    }

    /**
     * 移除收藏
     */
    public static void removeLike(String url) {
        dbHelper.getDb().execute("DELETE FROM likes WHERE url=?", new Object[] { url });
    }

    /**
     * 收藏信息
     */
    public static Boolean isLiked(String url) {
        // COUNT(*) always yields exactly one row, so the result is false only when no likes row
        // has this url.
        DataReader cursor = dbHelper.getDb().query("SELECT COUNT(*) num FROM likes WHERE url=?",
                url);

        boolean result = false;

        if (cursor.read()) {
            result = cursor.getLong("num") > 0;
        }

        cursor.close();

        return result;
    }

    /**
     * 收藏夹
     */
    public static BookShelf getLikes() {
        BookShelf bookShelf = new BookShelf();

        // With no ORDER BY, the shelf follows whatever row order SQLite returns.
        DataReader cursor = dbHelper.getDb().query("SELECT * FROM likes");

        while (cursor.read()) {
            // Column mapping: name goes to title, logTime to subtitle, logo to cover and source to
            // summary.
            Source t = new Source();
            t.title = cursor.getString("name");
            t.subtitle = cursor.getString("logTime");
            t.author = cursor.getString("author");
            t.cover = cursor.getString("logo");
            t.summary = cursor.getString("source");
            t.url = cursor.getString("url");

            bookShelf.addBook(t);
        }

        cursor.close();

        return bookShelf;
    }

    /**
     * 保存历史记录
     */
    public static void saveHistory(BookDetail book, SourceSite site) {
        String logTime = DateUtil.format(new Date(), "yyyy-MM-dd HH:mm");
        // Delete then insert moves a re-read book to the newest id, which puts it first in
        // getHistory.
        dbHelper.getDb().execute("DELETE FROM historys WHERE url=?", new Object[] { book.bookId });

        dbHelper.getDb().execute(
                "INSERT INTO historys(url,name,logo,author,source,logTime) VALUES(?,?,?,?,?,?)",
                new Object[] { book.bookId, book.title, book.logo, book.author, site.title,
                        logTime });

        //确保书籍进度表有就数据
        if (dbHelper.getDb().exists("SELECT * FROM books WHERE bkey=?",
                        new String[]{book.bookKey}) == false) {
            // Creates the books row that the download and progress methods resolve by bkey; an
            // existing row is left untouched, so its saved last_surl and last_pidx survive
            // repeated history saves.
            dbHelper.getDb().execute(
                    "INSERT INTO books(bkey,url,name,source) VALUES(?,?,?,?);",
                    new Object[] { book.bookKey, book.bookId, book.title, site.title });
        }
    }

    /**
     * 清空历史
     */
    public static void clearHistory() {
        // Clears only historys; books rows and their reading progress remain.
        dbHelper.getDb().execute("DELETE FROM historys", new Object[0]);
    }

    /**
     * 历史记录
     */
    public static BookShelf getHistory() {
        BookShelf bookShelf = new BookShelf();

        // Newest id first; because saveHistory reinserts on every save, this lists books by most
        // recent reading.
        DataReader cursor = dbHelper.getDb().query(
                "SELECT * FROM historys ORDER BY id DESC;");

        while (cursor.read()) {
            Source t = new Source();
            t.title = cursor.getString("name");
            t.subtitle = cursor.getString("logTime");
            t.author = cursor.getString("author");
            t.cover = cursor.getString("logo");
            t.summary = cursor.getString("source");
            t.url = cursor.getString("url");

            bookShelf.addBook(t);
        }

        cursor.close();

        return bookShelf;
    }


    /**
     * 保存
     */
    public static void saveProgress(BookDetail book, String surl, Integer pidx) {
        if (book.bookRowId == 0) {
            book.bookRowId = queryBookId(book.bookKey);
        }
        book.locateSection(surl);

        // A negative pidx switches to the chapter at page 0 only when the saved chapter differs,
        // so reopening the same chapter keeps its page. E.g. saved (A, 7): pidx -1 with A leaves
        // 7, while pidx -1 with B gives (B, 0).
        if(pidx<0){
            dbHelper.getDb().execute(
                    "UPDATE books SET last_surl=?,last_pidx=0 WHERE id=? AND last_surl<>?",
                    surl, book.bookRowId, surl);

        }else{
            // A page index of 0 or more overwrites both chapter and page unconditionally.
            dbHelper.getDb().execute(
                    "UPDATE books SET last_surl=?,last_pidx=? WHERE id=?",
                    surl, pidx, book.bookRowId);
        }
    }

    /**
     * 最后阅读的章节
     */
    public static String getLastSurl(BookDetail book) {
        if (book.bookRowId == 0) {
            book.bookRowId = queryBookId(book.bookKey);
        }

        // Stays null when no books row has this id.
        String result = null;

        DataReader cursor = dbHelper.getDb().query("SELECT last_surl FROM books WHERE id="
                + book.bookRowId);
        if (cursor.read()) {
            result = cursor.getString("last_surl");
        }

        cursor.close();

        return result;
    }

    /**
     * 章节的最后阅读页
     */
    public static int getLastPidx(BookDetail book, String surl) {
        if (book.bookRowId == 0) {
            book.bookRowId = queryBookId(book.bookKey);
        }

        int result = 0;

        // The chapter must match the saved one, so any other chapter yields 0. E.g. saved (A, 7):
        // asking for A gives 7, asking for B gives 0.
        DataReader cursor = dbHelper.getDb().query("SELECT last_pidx FROM books WHERE id="
                + book.bookRowId + " AND last_surl=?" , surl);
        if (cursor.read()) {
            result = cursor.getInt("last_pidx");
        }

        cursor.close();

        return result;
    }

    /**
     * 根据key查询书籍id（快捷方法）
     * */
    private static int queryBookId(String bKey) {
        // Returns 0 when no books row has this bkey; callers treat 0 as unknown and query again on
        // their next call.
        int id = 0;
        DataReader cursor = dbHelper.getDb()
                .query("SELECT id FROM books WHERE bkey=?;", bKey);

        if (cursor.read()) {
            id = cursor.getInt("id");
        }

        cursor.close();

        return id;
    }
}
