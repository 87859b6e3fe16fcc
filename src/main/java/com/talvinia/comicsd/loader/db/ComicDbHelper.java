/*
 * Creates and migrates the SQLite schema behind BookDao, stored as comicsdb at schema version 3.
 * onCreate builds every table and index in one pass, while onUpgrade brings an older database to
 * version 3 by adding only what that version lacks.
 */
package com.talvinia.comicsd.loader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import core.lib.db.DbHelper;

final class ComicDbHelper extends DbHelper {
    public ComicDbHelper(Context context) {
        super(context, "comicsdb", 3);
    }

    public final void onCreate(SQLiteDatabase db) {
        // historys and likes share one column layout, which lets BookDao map both through the same
        // Source fields.
        db
                .execSQL("create table historys (id integer primary key autoincrement,url varchar(40), name varchar(40),logo varchar(100), author varchar(40),source varchar(40),logTime varchar(40));");
        db
                .execSQL("create table likes (id integer primary key autoincrement,url varchar(40), name varchar(40),logo varchar(100), author varchar(40),source varchar(40),logTime varchar(40));");
        db.execSQL("create table keys (id integer primary key autoincrement,name varchar(40),logTime long);");

        // Indexes on url serve the delete-then-insert and the lookups by url that BookDao runs.
        db.execSQL("CREATE INDEX IX_history_url ON historys (url);");
        db.execSQL("CREATE INDEX IX_like_url ON likes (url);");
        db.execSQL("CREATE INDEX IX_key_name ON keys (name);");

        // 下载记录
        db.execSQL("create table downs (id integer primary key autoincrement,bid integer,url varchar(100),logTime long);");
        db.execSQL("CREATE INDEX IX_downs_bid ON downs (bid);");

        // 阅读进度
        db.execSQL("create table books (id integer primary key autoincrement,bkey varchar(40),name varchar(40),url varchar(100),last_surl varchar(100),last_pidx integer DEFAULT 0 ,source varchar(40));");
        db.execSQL("CREATE INDEX IX_books_bKey ON books (bkey);");

        db.setVersion(3);
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
                                int newVersion) {
        // From version 1 it creates downs and books with their indexes, using the same statements
        // as onCreate. The branches are exclusive, so each known old version takes a single step
        // straight to 3.
        if (oldVersion == 1) {
            db
                    .execSQL("create table downs (id integer primary key autoincrement,bid integer,url varchar(100),logTime long);");
            db.execSQL("CREATE INDEX IX_downs_bid ON downs (bid);");

            db
                    .execSQL("create table books (id integer primary key autoincrement,bkey varchar(40),name varchar(40),url varchar(100),last_surl varchar(100),last_pidx integer DEFAULT 0 ,source varchar(40));");
            db.execSQL("CREATE INDEX IX_books_bKey ON books (bkey);");

            db.setVersion(3);
        } else
        if (oldVersion == 2) {
            // From version 2 only the last_pidx column is added, defaulting to 0, so the books
            // table must already exist.
            db.execSQL("ALTER TABLE books ADD `last_pidx` integer DEFAULT 0 ;");
            db.setVersion(3);
        }
    }
}
