/*
 * Stores source-site definitions in sitedb, one row per key, and tracks which of them the user has
 * subscribed to. saveSite inserts or updates by key. Subscription state lives in subTime, where 0
 * means not subscribed and a positive epoch-millisecond value both marks a subscription and orders
 * the subscribed list. Read methods map rows into ComicItem objects through a shared SiteDbHelper
 * opened at class load.
 */
package com.talvinia.comicsd.loader.db;

import core.lib.db.DataReader;

import com.talvinia.comicsd.App;
import com.talvinia.comicsd.loader.SourceSite;
import com.talvinia.comicsd.model.ComicItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SiteDao {
    /**
     * Created once in the static block with the application context and used by every method.
     */
    static SiteDbHelper dbHelper = null;

    static {
        if (dbHelper == null) {
            dbHelper = new SiteDbHelper(App.getAppContext());
        }
    }

    /**
     * 加载单个
     */
    public static ComicItem getSite(String key) {

        // Stays null when no row has this key.
        ComicItem item = null;

        DataReader cursor = dbHelper.getDb().query(
                "SELECT * FROM sites WHERE key=?;", key);

        if (cursor.read()) {
            item = new ComicItem();

            item.id = cursor.getInt("id");
            item.key = cursor.getString("key");
            item.ver = cursor.getInt("ver");
            item.title = cursor.getString("title");
            item.intro = cursor.getString("intro");
            item.logo = cursor.getString("logo");
            item.sited = cursor.getString("sited");
            item.subTime = cursor.getLong("subTime");
        }

        cursor.close();

        return item;
    }

    /**
     * 加载全部
     * */
    public static List getAllSites() {
        List siteInfos = new ArrayList();

        DataReader cursor = dbHelper.getDb().query(
                "SELECT * FROM sites;");

        while (cursor.read()) {
            ComicItem item = new ComicItem();

            item.id = cursor.getInt("id");
            item.key = cursor.getString("key");
            item.ver = cursor.getInt("ver");
            item.title = cursor.getString("title");
            item.intro = cursor.getString("intro");
            item.logo = cursor.getString("logo");
            item.sited = cursor.getString("sited");

            item.subTime = cursor.getLong("subTime");

            siteInfos.add(item);
        }

        cursor.close();

        return siteInfos;
    }

    /**
     * 保存
     * */
    public static void saveSite(SourceSite site, String sited) {
        // Insert-or-update by key: a new site starts unsubscribed with subTime 0 and logTime set
        // to now, while an update leaves subTime and logTime alone, so an existing subscription
        // survives a refresh of the site definition.
        if (dbHelper.getDb().exists("SELECT * FROM sites WHERE key=?",
                new String[] { site.key }) == false) {
            dbHelper
                    .getDb()
                    .execute("INSERT INTO sites(key,ver,title,intro,logo,sited,logTime,subTime) VALUES(?,?,?,?,?,?,?,?);",
                            site.key, site.ver,
                            site.title, site.intro, site.logo, sited,
                            new Date().getTime(), 0);
        }else{
            dbHelper.getDb().execute("UPDATE  sites SET ver=?,title=?,intro=?,logo=?,sited=? WHERE key=?;",
                    site.ver,
                    site.title, site.intro, site.logo, sited, site.key);
        }
    }

    /**
     * 订阅列表
     * */
    public static List getSubscribedSites() {
        List siteInfos = new ArrayList();

        // sited is not selected, so items from this list do not carry the sited text; ascending
        // subTime lists the earliest subscription first.
        DataReader cursor = dbHelper
                .getDb()
                .query("SELECT id,key,ver,title,intro,logo,subTime FROM sites WHERE subTime>0 ORDER BY subTime ASC");

        while (cursor.read()) {
            ComicItem item = new ComicItem();

            item.id = cursor.getInt("id");
            item.key = cursor.getString("key");
            item.ver = cursor.getInt("ver");
            item.title = cursor.getString("title");
            item.intro = cursor.getString("intro");
            item.logo = cursor.getString("logo");
            item.subTime = cursor.getLong("subTime");

            siteInfos.add(item);
        }

        cursor.close();

        return siteInfos;
    }

    /**
     * 是否订阅
     * */
    public static boolean isSubscribed(String key) {
        // True only when a row for the key exists and has a positive subTime.
        return dbHelper.getDb().exists(
                "SELECT id FROM sites WHERE key=? AND subTime>0;",
                new String[] { key });
    }

    /**
     * 订阅
     * */
    public static void subscribe(String key) {
        // The current time in milliseconds becomes subTime, so re-subscribing moves a site to the
        // end of getSubscribedSites; when no row has the key, the update changes nothing.
        Long logTime = new Date().getTime();

        dbHelper.getDb()
                .execute("UPDATE sites SET subTime=? WHERE key=?;", logTime, key);
    }

    /**
     *  取消订阅
     * */
    public static void unsubscribe(String key) {
        // Zero is the unsubscribed marker; the row and its sited text stay.
        dbHelper.getDb().execute("UPDATE sites SET subTime=0  WHERE key=?;",
                new Object[] { key });
    }
}
