/*
 * Creates and migrates the sitedb schema used by SiteDao at version 2, a single sites table
 * indexed by key.
 */
package com.talvinia.comicsd.loader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import core.lib.db.DbHelper;

final class SiteDbHelper extends DbHelper {
    public SiteDbHelper(Context context) {
        super(context, "sitedb", 2);
    }

    public final void onCreate(SQLiteDatabase db) {
            db
                    .execSQL("create table sites (id integer primary key autoincrement,key varchar(40),ver integer,title varchar(40),intro varchar(40),logo varchar(40),sited text,subTime long,logTime long);");

            db.execSQL("CREATE INDEX IX_site_key ON sites (key);");

            db.setVersion(2);
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion,
                                int newVersion) {
        if (oldVersion == 1) {
            // A version 1 database gains the sited text column, and existing rows hold NULL there.
            db.execSQL("ALTER TABLE sites ADD `sited` text;");

            db.setVersion(2);
        }
    }


}
