/*
 * Turns the store's list response into ComicItem entries for the store screen, merging in what
 * SiteDao has saved for each key, then reports through the listener it was given.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.loader.db.SiteDao;
import com.talvinia.comicsd.model.ComicItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import lib.core.callback.PageChangeListener;
import lib.core.util.HttpClient;

/**
 * Fills items from the store's list of plug-ins, each marked installed, outdated and subscribed
 * from SiteDao, then reports 0, or -1 when the list could not be had.
 */
public final class BookListCallback implements HttpClient.Callback {
    private final List items;
    private final PageChangeListener callback;

    public BookListCallback(List items, PageChangeListener callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onResult(int code, String body) {
        try {
            // The body itself is parsed only when code is 0.
            JSONArray list = new JSONArray(code == 0 ? body : "");
            for (int i = 0; i < list.length(); i++) {
                JSONObject json = list.getJSONObject(i);
                ComicItem item = new ComicItem();
                // key is required: an entry without it throws, and the whole load is reported as
                // -1. The other fields fall back to defaults.
                item.key = json.getString("key");
                item.ver = json.optInt("ver");
                item.title = json.optString("title");
                item.intro = json.optString("intro");
                item.logo = json.optString("logo");
                ComicItem saved = SiteDao.getSite(item.key);
                item.installed = saved != null && saved.sited != null;
                // Outdated only for an installed plug-in whose saved version is below the listed
                // one, e.g. saved 1 and listed 2.
                item.outdated = item.installed && saved.ver < item.ver;
                // With no saved record subTime is 0, so the item starts unsubscribed.
                item.subTime = saved == null ? 0 : saved.subTime;
                items.add(item);
            }
            callback.onLoaded(0);
        } catch (JSONException e) {
            callback.onLoaded(-1);
        }
    }
}
