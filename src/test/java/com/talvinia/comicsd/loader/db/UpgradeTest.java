/*
 * Tests that the two database helpers upgrade old files: old() writes a database file at an
 * earlier version with the given statements. Opening the helper then upgrades it, and each test
 * checks the new version, the kept rows and the tables or columns that were added.
 */
package com.talvinia.comicsd.loader.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvinia.comicsd.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * The file is written through the same database path the helper uses, so the name must match
     * the helper's file. Closing it lets the helper open it fresh, see the old version and run its
     * upgrade.
     */
    static void old(String name, int version, String... sql) {
        Context context = App.getAppContext();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        for (String statement : sql) {
            db.execSQL(statement);
        }
        db.setVersion(version);
        db.close();
    }

    static int count(SQLiteDatabase db, String sql) {
        // Reads column 0 of the first row. The result of moveToFirst is ignored, so the query must
        // return a row.
        try (Cursor cursor = db.rawQuery(sql, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * The version-1 history table, kept as it is by later versions.
     */
    static final String HISTORY = "create table historys (id integer primary key autoincrement,url varchar(40), name varchar(40),logo varchar(100), author varchar(40),source varchar(40),logTime varchar(40));";
    /**
     * Version-2 books table, which has last_surl but no last_pidx.
     */
    static final String BOOKS_V2 = "create table books (id integer primary key autoincrement,bkey varchar(40),name varchar(40),url varchar(100),last_surl varchar(100),source varchar(40));";

    @Test
    public void comicsDatabaseFromVersionOneGetsDownloadsAndProgress() {
        old("comicsdb", 1, HISTORY, "insert into historys(url,name) values('u','n')");
        SQLiteDatabase db = new ComicDbHelper(App.getAppContext()).getWritableDatabase();
        // Upgrading from 1 to 3 keeps the history row, adds the downs table (the insert would fail
        // without it) and adds a last_pidx column to books that defaults to 0.
        assertEquals(3, db.getVersion());
        assertEquals(1, count(db, "select count(*) from historys"));
        db.execSQL("insert into downs(bid,url,logTime) values(1,'x',0)");
        db.execSQL("insert into books(bkey) values('k')");
        assertEquals(0, count(db, "select last_pidx from books"));
    }

    @Test
    public void comicsDatabaseFromVersionTwoGetsTheSavedPage() {
        old("comicsdb", 2, HISTORY, BOOKS_V2, "insert into books(bkey,last_surl) values('k','s')");
        SQLiteDatabase db = new ComicDbHelper(App.getAppContext()).getWritableDatabase();
        assertEquals(3, db.getVersion());
        // A row that was already there gets last_pidx 0 after going from version 2 to 3.
        assertEquals(0, count(db, "select last_pidx from books where bkey='k'"));
    }

    @Test
    public void sitesDatabaseFromVersionOneGetsThePluginText() {
        old("sitedb", 1, "create table sites (id integer primary key autoincrement,key varchar(40),ver integer,title varchar(40),intro varchar(40),logo varchar(40),subTime long,logTime long);",
                "insert into sites(key,ver,subTime) values('demo1',1,5)");
        SQLiteDatabase db = new SiteDbHelper(App.getAppContext()).getWritableDatabase();
        assertEquals(2, db.getVersion());
        // The update works only if the upgrade added the sited column, and the count shows that
        // the old row kept its subTime of 5.
        db.execSQL("update sites set sited='{}' where key='demo1'");
        assertEquals(1, count(db, "select count(*) from sites where sited='{}' and subTime=5"));
    }
}
